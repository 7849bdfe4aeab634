/*
 * Request parameters naming one order by passenger id and order id, with the Context passed to
 * BaseRequest.
 */
package com.dranevo.api.sdk.model.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class FinishCarBuild extends BaseRequest {
	
	public FinishCarBuild(Context context) {
		super(context);
	}

	/**
	 * 乘客Id
	 */
	public String passenger_id;

	/**
	 * 订单ID
	 */
	public String order_id;
	
}
