/*
 * Request parameters for one order's details, keyed by order id and passenger id, both null until
 * assigned.
 */
package com.dranevo.api.sdk.model.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class OrderDetailBuild extends BaseRequest {

	public OrderDetailBuild(Context context) {
		super(context);
	}
	
	/**
	 * 订单Id
	 */
	public String order_id;

	/**
	 * 乘客编号
	 */
	public String passenger_id;
	
}
