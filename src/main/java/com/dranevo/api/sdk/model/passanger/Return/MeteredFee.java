/*
 * Plain holder of mile and time prices, miles, minutes, totals and a Price.Pricedetail breakdown,
 * with no methods.
 */
package com.dranevo.api.sdk.model.passanger.Return;

public class MeteredFee {
    public double mile_price;
    public double time_price;
    public double miles;
    public double minutes;
    public double total_price;
    public double combo_price;
    public Price.Pricedetail price_detail;

}
