/*
 * Plain record of one vehicle: ids, names and owner details as Strings, type, seat count and level
 * codes as int, with no accessors or checks.
 */
package com.dranevo.api.sdk.model.official.driver.returns;

/**
 * 关联车辆
 */
public class Vehicle {

    public String class_id;
    public String tc_id;
    public String vehicle_no;
    public int vtype;
    public String vtypename;
    public int seat_num;
    public String plate_no;
    public String vehicle_id;
    public String ownner_name;
    public String ownner_phone;
    public String ownner_address;
    public int level;
    public int otype;
    public String vclassname;
    /**
     * create_time is a String, so no date parsing happens here.
     */
    public String create_time;

}
