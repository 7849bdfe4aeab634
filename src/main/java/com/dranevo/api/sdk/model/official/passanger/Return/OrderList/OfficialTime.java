/*
 * Holds a single long time value behind a plain getter and setter.
 */
package com.dranevo.api.sdk.model.official.passanger.Return.OrderList;

public class OfficialTime {
    public long time;

    public void setTime(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }
}
