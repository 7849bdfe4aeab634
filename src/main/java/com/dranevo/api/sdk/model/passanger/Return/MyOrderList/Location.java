package com.dranevo.api.sdk.model.passanger.Return.MyOrderList;

import com.dranevo.api.sdk.model.driver.GpsInfo;

/**
 * A lat/lng point.
 */
public class Location extends GpsInfo {
}
