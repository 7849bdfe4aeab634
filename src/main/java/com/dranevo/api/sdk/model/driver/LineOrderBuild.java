/*
 * Request parameters naming orders as line id and order number joined by a vertical bar, plus a
 * separate line id.
 */
package com.dranevo.api.sdk.model.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class LineOrderBuild extends BaseRequest {
	public LineOrderBuild(Context context) {
		super(context);
	}

	/**
	 * 当前在/预约中订单列表， 格式：（线路id|订单编号）
	 */
	public String order_id;
	
	
	/*
	 * 线路编号*/
	 
	public String line_id;
}
