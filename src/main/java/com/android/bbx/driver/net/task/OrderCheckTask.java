/*
 * Sends an order verification: doInBackground wraps the caller's OrderCheckBuild JSON in an
 * OrderCheckNet request, and both outcomes are relayed unchanged to back.
 */
package com.android.bbx.driver.net.task;

import android.content.Context;

import com.android.bbx.driver.net.base.BaseBBXTask;
import com.dranevo.api.sdk.model.official.driver.OrderCheckBuild;
import com.dranevo.api.sdk.net.official.driver.OrderCheckNet;

/**
 * 订单验证
 * 
 * 
 */
public class OrderCheckTask extends BaseBBXTask {

	OrderCheckBuild build;

	public OrderCheckTask(Context context, OrderCheckBuild build, Back back) {
		super(context,false);
		this.build = build;
		this.back = back;
	}

	@Override
	public void onSuccess(Object o) {
		back.success(o);
	}

	@Override
	public void onFailed(int error, String failedMessage, Object o) {
		// Base failure handling runs first, then back.fail gets the same three arguments.
		super.onFailed(error, failedMessage, o);
		back.fail(error, failedMessage, o);
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		return new OrderCheckNet(context, build.toJson());
	}

}
