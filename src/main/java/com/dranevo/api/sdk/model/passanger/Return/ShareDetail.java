/*
 * Holds sharing figures: sum and totalcount as Strings, plus the ints state, timenode and
 * order_paymode, each with a getter and setter.
 */
package com.dranevo.api.sdk.model.passanger.Return;

@SuppressWarnings("DefaultFileTemplate")
public class ShareDetail {
    public String sum;
    public String totalcount;
    public int state;
    public int timenode;
    public int order_paymode;
    /**
     * STATUS_OPEN and STATUS_CLOSE are shared statics; setState stores any int without comparing
     * it to them.
     */
    public static int STATUS_OPEN=1;
    public static int STATUS_CLOSE=0;

    public String getSum(){
        return sum;
    }

    public void setSum(String sum1){
        sum=sum1;
    }

    public int getState(){
        return state;
    }
    public void setState(int state1){
        state=state1;
    }

    public String getTotalcount(){
        return totalcount;
    }
    public void setTotalcount(String totalcount1){
        totalcount=totalcount1;
    }

    /**
     * getOrderPayMode and setOrderPayMode use camel-case names for the order_paymode field.
     */
    public int getOrderPayMode(){
        return order_paymode;
    }
    public void setOrderPayMode(int order_paymode){
        this.order_paymode = order_paymode;
    }
    public int getTimenode(){
        return timenode;
    }
    public void setTimenode(int timenode){
        this. timenode = timenode;
    }
}
