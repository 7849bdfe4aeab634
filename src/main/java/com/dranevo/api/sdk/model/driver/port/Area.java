/*
 * One named area whose longitude and latitude are kept as strings, not numbers.
 */
package com.dranevo.api.sdk.model.driver.port;

public class Area {
    public String area_name;
    public String lng;
    public String lat;
}
