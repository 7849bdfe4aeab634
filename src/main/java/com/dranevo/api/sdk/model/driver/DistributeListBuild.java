/*
 * Paging parameters that continue after the last loaded order id, in a given direction, for count
 * items. count defaults to 0.
 */
package com.dranevo.api.sdk.model.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class DistributeListBuild extends BaseRequest {

	public DistributeListBuild(Context context) {
		super(context);
	}

	/**
	 * 上次加载的最后一单的订单id
	 */
	public String start_order_id;

	/**
	 * 加载方向
	 */
	public int direction;

	/**
	 * 获取条数
	 */
	public int count;
}
