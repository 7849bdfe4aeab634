/*
 * Extends BaseRequest with a driver ID field and plain accessors for account requests.
 */
package com.dranevo.api.sdk.model.base;

/**
 * 
 * @Description: 请求账户基类
 */
public class BaseRequestAccount extends BaseRequest {

	public String driverID;

	public String getDriverID() {
		return driverID;
	}

	public void setDriverID(String driverID) {
		this.driverID = driverID;
	}
}
