/*
 * Data holder for a driver's profile: ids, phones, name, gender, company and vehicle ids, licence
 * fields and several int flags.
 */
package com.dranevo.api.sdk.model.official.driver.returns;

/**
 * DriverInfo Class.
 */
public class DriverInfo {

    public String driver_id;

    public String driver_phone;

    public String name;

    public int gender;

    public String tc_id;

    public String vehicle_id;

    public String device_phone;

    public String device_imin;

    public String create_time;

    public String address;

    public String driving_license;

    public String work_license;

    /**
     * The type field is an int code with no values listed here, unlike appuser, which documents 0
     * and 1.
     */
    public int type;
    /**
     * 是否是app用户，默认0-不是app用户，1-是app用户
     */
    public int appuser;
    /**
     * 资格审查/周审
     */
    public int qualification_examine;
    /**
     * 驾驶执照
     */

    public int driving_permit;

    /**
     * 保密协议
     */
    public int confidentiality_agreement;

}
