/*
 * Holds a GpsInfo location with its time, start and arrival times, miles defaulting to 0, wait
 * minutes and lastDate.
 */
package com.dranevo.api.sdk.model.official.driver.returns;

import com.dranevo.api.sdk.model.driver.GpsInfo;

public class KvValue {
    public GpsInfo location;

    public String location_time;

    public String start_time;

    public String arrive_time;

    public double miles = 0;

    public double wait_minutes;

    public String lastDate;

}
