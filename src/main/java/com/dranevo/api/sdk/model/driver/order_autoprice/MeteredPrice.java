/*
 * Plain holder for one metered-fare snapshot of an order: position, start time, long minutes, int
 * miles and int price parts, with no check that the parts add up to total_price.
 */
package com.dranevo.api.sdk.model.driver.order_autoprice;

import com.dranevo.api.sdk.model.driver.GpsInfo;

public class MeteredPrice {

    public String order_id;
    public GpsInfo location;
    public int status;
    public int total_price;
    public int time_price;
    public int mile_price;
    public long start_time;
    public long minutes;
    public int miles;
    public int combo_price;
    public String line_id;
}
