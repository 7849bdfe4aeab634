/*
 * Service change notice extending BaseModel with an order id, its status and a reason string.
 */
package com.dranevo.api.sdk.model.driver.order;

import com.dranevo.api.sdk.model.base.BaseModel;

public class ServiceChange extends BaseModel {
	/**
	 * 订单号
	 */
	public String order_id;
	/**
	 * 订单状态
	 */
	public String order_status;
	/**
	 * 原因:服务里程不准,运价不准,行驶里程过短,行驶里程过长
	 */
	public String reason;

}
