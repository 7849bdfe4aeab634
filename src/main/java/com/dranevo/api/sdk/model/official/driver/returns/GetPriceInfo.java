/*
 * Price result with a status, a message, a long total price and a PriceDetails breakdown of start
 * price, unit prices, distance and time, including the amounts beyond each.
 */
package com.dranevo.api.sdk.model.official.driver.returns;

public class GetPriceInfo {
    public int status;
    public String message;
    public long price;
    public PriceDetails price_detail;

    public class PriceDetails{
        public String start_price;
        public long mileprice;
        public long minuteprice;
        public double miles;
        public double beyond_miles;
        public long minutes;
        public double beyond_minutes;
    }
}
