/*
 * Request parameters for counting orders between a start and an end time given as strings.
 * order_type defaults to 0, so the query covers all order kinds unless changed.
 */
package com.dranevo.api.sdk.model.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class CountOrderBuild extends BaseRequest {
	public CountOrderBuild(Context context) {
		super(context);
	}

	/**
	 * 查询订单状态开始时间
	 */
	public String start_time;
	
	/**
	 * 查询订单状态结束时间
	 */
	public String end_time;
	
	/**
	 * 查询的订单类型限制 0为全部，1为已完成的订单，2为半小时之内的订单，3为当日已完成的订单，4为当月已完成的订单，5为今日占单的订单
	 */
	public int order_type = 0;
}
