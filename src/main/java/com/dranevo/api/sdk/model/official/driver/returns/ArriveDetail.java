/*
 * Data holder pairing a GpsInfo location with an arrival time String.
 */
package com.dranevo.api.sdk.model.official.driver.returns;

import com.dranevo.api.sdk.model.driver.GpsInfo;

public class ArriveDetail {
    public GpsInfo location;
    public String arrive_time;
}
