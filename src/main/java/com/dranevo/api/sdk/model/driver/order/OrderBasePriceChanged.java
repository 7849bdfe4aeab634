/*
 * Order id with its base price before and after a change.
 */
package com.dranevo.api.sdk.model.driver.order;

public class OrderBasePriceChanged {
	
	
	
	public String order_id;
	/**
	 *基础价格变化，如显示“司机发起改价：19元->26元”
	 */
	public double old_price;
	public double new_price;
}
