/*
 * Drop-off request parameters: shift, order and passenger ids, the current city and GPS position,
 * a line id and an OffCarPriceBuilder with the fee breakdown. location and price_detail are
 * separate objects that stay null until built and assigned.
 */
package com.dranevo.api.sdk.model.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class OffCarBuild extends BaseRequest {
	public OffCarBuild(Context context) {
		super(context);
	}
	/**
	 * 班次编号
	 */
	public String dispatched_id;

	/**
	 * 订单ID
	 */
	public String order_id;
	
	/**
	 * 乘客ID
	 */
	public String passenger_id;
	
	/**
	 * 当前城市名
	 */
	public String location_city;
	/**
	 * gps信息
	 */
	 public GpsInfo	location;
	 /**
		 * 费用详情
		 */
	 public OffCarPriceBuilder price_detail;

	 /**
		 * 线路id
		 */
		public String line_id;
}
