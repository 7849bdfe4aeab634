/*
 * Request parameters for handing an order over: order and passenger ids, a free-text reason and a
 * numeric reason type, with the Context passed to BaseRequest.
 */
package com.dranevo.api.sdk.model.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

/**
 * 转发接口的参数模型
 * 
 */
public class AssignBuild extends BaseRequest {
	public AssignBuild(Context context) {
		super(context);
	}

	/**
	 * 订单id, (0/1)
	 */
	public String order_id;

	/**
	 * 乘客编号
	 */
	public String passenger_id;

	/**
	 * 转单原因
	 */
	public String reason;
	
	/*
	 * 转单类型 0-车有问题（与约定不符），1-不愿意接，2-生病 3其他
	 */
	public int reason_type;
}
