/*
 * Old and new mileage, duration and total prices for one order after a price change, each held as
 * a whole-number long.
 */
package com.dranevo.api.sdk.model.driver.order;

/**
 * 订单改价返回的新旧价格
 *
 */
public class ChangeOrderPrice {

	public String order_id;
	
	/**
	 * 里程费
	 */
	public long old_mile_price;
	
	/** 
	 * 时长费
	 */
	public long old_time_price;
	
	/**
	 * 预估总价
	 */
	public long old_total;
	
	/**
	 * 新的里程费
	 */
	public long new_mile_price;
	
	/** 
	 * 新的时长费
	 */
	public long new_time_price;
	
	/**
	 * 新的预估总价
	 */
	public long new_total;
}
