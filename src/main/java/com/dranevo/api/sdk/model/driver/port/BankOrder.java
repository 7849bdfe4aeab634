/*
 * One bank transaction record with string codes and times, float amounts, and the linked Order in
 * orderDetail, which stays null unless set.
 */
package com.dranevo.api.sdk.model.driver.port;

import com.dranevo.api.sdk.model.driver.order.Order;

public class BankOrder {
	public String transType;
	public String orderTime;
	/**
	 * orderAmt, cashAmt, sysFeeAmt and discountAmt are independent floats; no relation between
	 * them is computed here.
	 */
	public float orderAmt;
	public String orderStat;
	/**
	 * 银行账号
	 */
	public String bankNo;
	public String orderID;
	public float cashAmt;
	public float sysFeeAmt;
	public float discountAmt;
	/**
	 * 交易类型
	 */
	public String orderType;
	public String remark;
	public Order orderDetail;
}
