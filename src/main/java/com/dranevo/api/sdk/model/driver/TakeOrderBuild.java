/*
 * Order-taking request parameters: order, driver, passenger and line ids, all strings that are
 * null until assigned.
 */
package com.dranevo.api.sdk.model.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class TakeOrderBuild extends BaseRequest {
	public TakeOrderBuild(Context context) {
		super(context);
	}

	/**
	 * 订单id，格式: 班次id_乘客id (0/1)
	 */
	public String order_id;

	/**
	 * 司机id (0/1)
	 */
	public String driver_id;

	/**
	 * 乘客编号
	 */
	public String passenger_id;
	
	/**
	 * 线路编号
	 */
	public String line_id;
}
