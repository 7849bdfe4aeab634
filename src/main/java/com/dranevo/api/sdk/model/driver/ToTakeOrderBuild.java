/*
 * Parameters for listing orders a driver can take: a line id, a search radius in km, a need_type
 * filter that defaults to 0 for all, a result limit, and the orders already held, which are left
 * out. limit and max_distance default to 0.
 */
package com.dranevo.api.sdk.model.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

import java.util.List;

public class ToTakeOrderBuild extends BaseRequest {
	public ToTakeOrderBuild(Context context) {
		super(context);
	}

	/**
	 * 司机的行车目录id(0/1),如果传错可能返回错误数据或者系统错误
	 */
	public String line_id;
	
	/**
	 * 司机搜索后台附近订单的半径，单位为km
	 */
	public int max_distance;
	
	/**
	 * 是否需要送车单，0全部，1只要送车单,2是只要非送车单
	 */
	public int need_type = 0;
	
	/**
	 * 指定返回条数
	 */
	public int limit;
	
	/**
	 * 司机手中派送的的订单编号;格式：班次编号|订单编号;
	 */
	public List<String> except_orders;
}
