/*
 * Pickup request parameters: order id, passenger id and line id, each null until assigned.
 */
package com.dranevo.api.sdk.model.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class OnCarBuild extends BaseRequest {

	public OnCarBuild(Context context) {
		super(context);
	}

	/**
	 * 订单ID
	 */
	public String order_id;

	/**
	 * 乘客ID
	 */
	public String passenger_id;
	
	/**
	 * 线路编号
	 */
	public String line_id;
	
}
