/*
 * Carries an online payment's order id, price, gateway and payment type, all as strings.
 */
package com.dranevo.api.sdk.model.comm.returns;

public class OnLinePay {

	public String order_id;
	
	public String price;
	/**
	 * 支付网关
	 */
	public String gate_way;

	/**
	 * 支付类型(alipay)
	 */
	public String op;

}
