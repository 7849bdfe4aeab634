package com.dranevo.api.sdk.model.driver.port;

/**
 * gateway is "alipay" or "weixin".
 */
public class Payment {
	/**
	 * alipay - 支付宝 weixin - 微信
	 */
	public String gateway;
	/**
	 * 返回状态
	 */
	public String state;
	public String result;
}
