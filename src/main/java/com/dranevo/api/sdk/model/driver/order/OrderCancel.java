/*
 * Cancellation notice: order id, status, reason, plus an enum of cancel sources.
 */
package com.dranevo.api.sdk.model.driver.order;

public class OrderCancel {
	
	public String order_id;
	
	public String order_status;
	
	public String reason;
	
	
	public enum Type{
		SERVICE,AUTO;
	}
	
}
