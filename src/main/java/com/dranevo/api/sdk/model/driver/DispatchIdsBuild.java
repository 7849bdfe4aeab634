/*
 * Parameters for fetching shifts. count defaults to 10 of a stated maximum of 100, and need_prepay
 * defaults to 0.
 */
package com.dranevo.api.sdk.model.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class DispatchIdsBuild extends BaseRequest {

	public DispatchIdsBuild(Context context) {
		super(context);
	}
	/**
	 * 发车数量限制,最大值100
	 * */
	public int count = 10;
	
	/**
	 * 是否需要预付金, 1是需要，0是不需要
	 */
	public int need_prepay = 0;
}
