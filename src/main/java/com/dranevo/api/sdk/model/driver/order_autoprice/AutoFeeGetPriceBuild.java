/*
 * Request model for an automatic price lookup, holding order, route, position and vehicle values
 * that callers set directly. It has no constructor, so it is built through BaseRequest's
 * no-argument constructor.
 */
package com.dranevo.api.sdk.model.driver.order_autoprice;

import com.dranevo.api.sdk.model.base.BaseRequest;
import com.dranevo.api.sdk.model.driver.GpsInfo;

public class AutoFeeGetPriceBuild extends BaseRequest {

    public String order_id;
    public String version;
    public String line_id;
    public long start_time;
    public GpsInfo location;
    public double estimate;
    public int miles;
    public int car_level;
    public int car_seats;
    public String car_class_id;
    public String price_id;
    public int type;
    /**
     * origin and client_type start at -1, so leaving them unset keeps -1 rather than Java's
     * default 0.
     */
    public int origin = -1;
    public int client_type = -1;
    public int business_type;
    public int calc_type;
    public int car_type;
}
