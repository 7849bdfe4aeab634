/*
 * Request parameters for adding passenger orders to a shift: the shift id, the line id and the
 * list of AddOrders entries to add. The constructor only hands the Context on to BaseRequest.
 */
package com.dranevo.api.sdk.model.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;
import com.dranevo.api.sdk.model.driver.order.AddOrders;

import java.util.List;

public class AddOrdersBuild extends BaseRequest {

	public AddOrdersBuild(Context context) {
		super(context);
	}
	/**
	 * 班次id
	 */
	public String dispatched_id;
	/**
	 * 线路id
	 */
	public String line_id;
	
	/*
	 * 要补单的乘客订单列表*/
	 
	public List<AddOrders> orders;
}
