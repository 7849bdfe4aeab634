/*
 * Request parameters with the same three fields as CashFinishBuild: order id, passenger id and
 * line id, each null until assigned.
 */
package com.dranevo.api.sdk.model.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

/**
 * 现金支付，已按客人要求完成付款
 * 
 */
public class LineDownCashFinishBuild extends BaseRequest {
	public LineDownCashFinishBuild(Context context) {
		super(context);
	}

	/**
	 * 订单id,（0/1）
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
}
