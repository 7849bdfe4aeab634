/*
 * Result of a change-order request: order kind, queue count, and the last changed order id.
 */
package com.dranevo.api.sdk.model.driver.order;

public class ChangeOrder {
	/**
	 * 	1-滚上车单
		2、3-霸上车单
	 */
	public int order_type;
	
	/**
	 * 指定加单的排队单总量，为0则加到队尾，为1则加到队首，为X则加到队中且X位置前有X-1单排队单
	 */
	public int count;
	
	/**
	 * 最后一次换单的订单号（如果换单成功的话）
	 */
	public String order_id;
}
