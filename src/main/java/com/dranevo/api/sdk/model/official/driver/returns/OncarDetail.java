/*
 * Holds an on-car time string and a GpsInfo location as plain public fields.
 */
package com.dranevo.api.sdk.model.official.driver.returns;

import com.dranevo.api.sdk.model.driver.GpsInfo;

/**
 * 上车信息
 */
public class OncarDetail {

     public String  oncar_time;
     public GpsInfo location;
}
