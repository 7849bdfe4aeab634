/*
 * Online payment request with an operation flag, gateway, amount and order id; the static strings
 * are payment method names and, being non-final, can be reassigned at runtime.
 */
package com.dranevo.api.sdk.model.driver.order;

public class OrderPayOnline {
	/**
	 * 支付方式
	 */
	public static String WEIXIN = "weixin";
	public static String LINE = "line";
	public static String ALIPAY = "alipay";
	
	public static String WEIXIN_JSAPI = "wx_JSAPI";
	public static String WEIXIN_NATIVE = "wx_NATIVE";
	
	/**
	 * 操作标记
	 */
	public String op;
	/**
	 * 支付网关
	 */
	public String gate_way;
	/**
	 * 支付价格
	 */
	public double price;
	/**
	 * 订单号
	 */
	public String order_id;
}
