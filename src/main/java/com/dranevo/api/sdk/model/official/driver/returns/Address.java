/*
 * Data holder for a contact's name, phone, sex and address, a need_sms int flag and a GpsInfo
 * location, which is the only field with a getter and setter.
 */
package com.dranevo.api.sdk.model.official.driver.returns;

import com.dranevo.api.sdk.model.driver.GpsInfo;

public class Address {
    public String name;
    public String phone;
    public String sex;
    public String address;
    public int need_sms;

    public GpsInfo location;

    public GpsInfo getLocation() {
        return location;
    }

    public void setLocation(GpsInfo location) {
        this.location = location;
    }
}
