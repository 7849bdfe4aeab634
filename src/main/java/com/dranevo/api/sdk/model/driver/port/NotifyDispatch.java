/*
 * Carries only the id of the order that a dispatch notice refers to.
 */
package com.dranevo.api.sdk.model.driver.port;

public class NotifyDispatch {
	/**
	 * 订单ID
	 */
	public String order_id;
}
