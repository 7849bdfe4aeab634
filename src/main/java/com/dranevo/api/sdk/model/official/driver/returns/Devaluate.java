/*
 * Holds the same fields as Comment except driver_phone: ids, names, passenger phone, an int star,
 * content text and creation time.
 */
package com.dranevo.api.sdk.model.official.driver.returns;

/**
 * Devaluate Class.
 */
public class Devaluate {
    public int id;

    public String tc_id;

    public String order_id;

    public String driver_id;

    public String driver_name;

    public String passenger_id;

    public String passenger_name;

    public String passenger_phone;

    public int star;

    public String content;

    public String create_time;
}
