/*
 * One rating record linking an order, driver and passenger; star, create time and all other values
 * are strings.
 */
package com.dranevo.api.sdk.model.driver.port;

public class EvaluateInfo {
    public String order_id;
    public String star;
    public  String problem;
    public String create_time;
    public String suggest;
    public String driver_id;
    public String passenger_id;
}
