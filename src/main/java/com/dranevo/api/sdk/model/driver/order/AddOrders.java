package com.dranevo.api.sdk.model.driver.order;

/**
 * Result of adding an order to the queue; order_type tells where in the queue it went.
 */
public class AddOrders {
	/**
	 * 	1-队首
	 	2、3-队中
		10-队尾
	 */
	public int order_type;
	
	/**
	 * 指定加单的排队单总量，为0则加到队尾，为1则加到队首，为X则加到队中且X位置前有X-1单排队单
	 */
	public int count;
	
	/**
	 * 最后一次加单的订单号
	 */
	public String order_id;
	
}
