/*
 * Holds a total sum and a total count, both as Strings, each with a getter and setter; nothing
 * here parses them as numbers.
 */
package com.dranevo.api.sdk.model.passanger.Return;

public class ShareStat{

    public String totalsum;
    public String totalcnt;

    public String getTotalsum(){
        return totalsum;
    }

    public void setTotalsum(String name){
        this.totalsum=name;
    }

    public String getTotalcnt(){
        return totalcnt;
    }

    public void setTotalcnt(String name){
        this.totalcnt=name;
    }


}
