/*
 * Request parameters with one string that lists orders as shift number and order number joined by
 * a vertical bar.
 */
package com.dranevo.api.sdk.model.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class RefreshOrderBuild extends BaseRequest {
	public RefreshOrderBuild(Context context) {
		super(context);
	}

	/**
	 * 当前在/预约中订单列表， 格式：（班次编号|订单编号）
	 */
	public String order_id;
}
