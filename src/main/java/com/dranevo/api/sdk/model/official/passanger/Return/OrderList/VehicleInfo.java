/*
 * Wraps a single integer vtype with a plain getter and setter.
 */
package com.dranevo.api.sdk.model.official.passanger.Return.OrderList;

public class VehicleInfo {
	public int vtype;

	public int getVtype() {
		return vtype;
	}

	public void setVtype(int vtype) {
		this.vtype = vtype;
	}
}
