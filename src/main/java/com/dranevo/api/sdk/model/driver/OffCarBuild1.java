/*
 * A second drop-off request shape: order, passenger and line ids, a GPS location, a city name and
 * an order type string. Its fees sit in the driver-package PriceDetail rather than
 * OffCarPriceBuilder.
 */
package com.dranevo.api.sdk.model.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

/** 送到目的地请求的具体参数 */
public class OffCarBuild1 extends BaseRequest {
	public OffCarBuild1(Context context) {
		super(context);
	}

	/**
	 * 订单ID, (0/1)
	 */
	public String order_id;

	/**
	 * 乘客编号
	 */
	public String passenger_id;

	/**
	 * 线路编号
	 */
	public String line_id;
	/**
	 * gps信息
	 */
	public GpsInfo location;

	public PriceDetail price_detail;
	/**
	 * 当前城市名
	 * */

	public String location_city;
	
	public String orderType;
	
}
