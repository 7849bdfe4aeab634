/*
 * Fee breakdown with mixed numeric types: ints for most fees, doubles for discountAmt and
 * metered_fee, and longs for the distance and the mile, time and combo prices. It also holds the
 * name of the chosen payment gateway.
 */
package com.dranevo.api.sdk.model.driver;

public class PriceDetail {
	/** 费用总和 */
	public int total;
	
	/** 基础费用 */
	public int actual_price;
	
	/**
	 * 高速费
	 */
	public int highwey_fee;

	public int over_distance;

	public int package_fee;

	public int child_fee;

	public double discountAmt;

	public double metered_fee;

	public int discount_paymode;

	public int discount_type;

	public int schedule_fee;
	/**
	 * 总里程(公里)
	 */
	public long distance_miles;
	
	/** 公里价格 */
	public long mile_price;
	
	/** 时间等待费 */
	public long time_price;
	
	/** 组合地图价格 */
	public long combo_price;
	
	public String pay_gate;
	
	/**
	 * Known gateway names to compare with pay_gate. They are static, so every instance shares one
	 * copy of each.
	 */
	public static String WEIXIN = "weixin";
	public static String LINE = "line";
	public static String ALIPAY = "alipay";
	public static String WEIXIN_JSAPI = "wx_JSAPI";
	public static String WEIXIN_NATIVE = "wx_NATIVE";
}
