/*
 * Per-order-type counts of assignable orders plus an overall availability status.
 */
package com.dranevo.api.sdk.model.driver.order;

import java.util.List;

public class CountOrder {

	public List<Count> list;
	public class Count{
		public int order_type;
		public int count;
	}
	public int status;// 2:有可分配订单 0:无分配订单
}
