/*
 * Wraps one final price breakdown in Price_Info, which holds the price parts, minutes and start
 * time as strings, a position and a long miles.
 */
package com.dranevo.api.sdk.model.driver.port;

import com.dranevo.api.sdk.model.driver.GpsInfo;

public class LastPriceInfo {

    public Price_Info info;

    /**
     * Price_Info is an inner, non-static class, so each instance needs an enclosing LastPriceInfo
     * to be created.
     */
    public class Price_Info {
        public String total_price;
        public String time_price;
        public String mile_price;
        public String combo_price;
        public String minutes;
        public String start_time;
        public GpsInfo location;
        public long miles;
    }
}
