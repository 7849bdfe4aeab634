/*
 * Holds a coupon count and a total sum, each with a getter and setter.
 */
package com.dranevo.api.sdk.model.passanger.Return;

public class CouponCount {
    public int cnt;
    public double totalsum;

    public void setCount(int cnt){
        this.cnt=cnt;
    }
    public int getCount(){
        return cnt;
    }

    /**
     * The int argument widens to the double field.
     */
    public void setTotalsum(int totalsum){
        this.totalsum=totalsum;
    }
    public double getTotalsum(){
        return totalsum;
    }

}
