/*
 * Holds a service phone, a pcount, a purl and a launch page string, each exposed through a getter
 * and setter pair.
 */
package com.dranevo.api.sdk.model.passanger.Return;

public class LocationInfo {

    public String service_phone;
    public int pcount;
    public String purl;
    public String launch_page;

    public String getService_phone(){
        return service_phone;
    }

    public void setService_phone(String service_phone){
        this.service_phone =service_phone;
    }

    /**
     * getCount and setCount read and write pcount, and getUrl and setUrl read and write purl.
     */
    public int getCount(){
        return pcount;
    }
    public void setCount(int count){
        this.pcount=count;
    }
    public String getUrl(){
        return purl;
    }
    public void setUrl(String url){
        this.purl=url;
    }
    public String getLaunch_page(){
        return launch_page;
    }
    public void setLaunch_page(String launch_page1){
        this.launch_page = launch_page1;
    }

}
