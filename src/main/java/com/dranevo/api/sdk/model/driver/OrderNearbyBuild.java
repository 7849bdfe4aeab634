/*
 * Nearby-order search parameters: a line id, a radius in kilometres and a GpsInfo position.
 * max_distance defaults to 0, so set it within the stated 5 to 50 range.
 */
package com.dranevo.api.sdk.model.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class OrderNearbyBuild extends BaseRequest {

	public OrderNearbyBuild(Context context) {
		super(context);
	}

	/**
	 * 路线ID
	 */
	public String line_id;

	/**
	 * 查询范围(5-50) 单位:公里
	 */
	public int max_distance;

	/**
	 * GPS信息
	 */
	public GpsInfo location;
}
