package com.dranevo.api.sdk.model.driver.order;

import com.dranevo.api.sdk.model.driver.GpsInfo;

/**
 * A passenger end of an order: contact, address and position. sex is 0 or 1 (-1 unknown).
 */
public class Address {
	public String name;
	public String phone;
	public String address;
	/**
	 * An int is 0 when unset, so a missing value reads as 0, not the unknown -1.
	 */
	public int sex;
	public GpsInfo location;

	public GpsInfo getLocation() {
		return location;
	}
}
