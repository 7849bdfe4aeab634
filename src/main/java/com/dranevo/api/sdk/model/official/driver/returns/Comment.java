/*
 * Data holder for one rating record: ids, names and phones of driver and passenger, an int star,
 * text content and creation time.
 */
package com.dranevo.api.sdk.model.official.driver.returns;

public class Comment {
    public int id;

    public String tc_id;

    public String order_id;

    public String driver_id;

    public String driver_name;

    public String driver_phone;

    public String passenger_id;

    public String passenger_name;

    public String passenger_phone;

    public int star;

    public String content;

    public String create_time;
}
