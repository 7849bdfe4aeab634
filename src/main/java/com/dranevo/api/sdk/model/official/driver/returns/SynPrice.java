/*
 * Plain data: distance, wait and position as double, a long start timer, an int owner_type and
 * three long price amounts.
 */
package com.dranevo.api.sdk.model.official.driver.returns;

/**
 * 内部业务 实时计价同步
 */
public class SynPrice {

    public double distance;
    public double wait_minutes;
    public double lon;
    public double lat;
    public long timerStart;
    public int owner_type;

    /**
     * totalprice is stored as given and is not computed from distanceprice and timeprice here.
     */
    public long totalprice;
    public long distanceprice;
    public long timeprice;

}
