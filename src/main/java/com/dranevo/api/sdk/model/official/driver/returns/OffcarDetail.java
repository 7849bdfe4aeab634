/*
 * Holds a GpsInfo location and a long miles count starting at zero.
 */
package com.dranevo.api.sdk.model.official.driver.returns;

import com.dranevo.api.sdk.model.driver.GpsInfo;

public class OffcarDetail {
    public GpsInfo location;
    public long miles = 0;
}
