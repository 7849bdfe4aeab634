/*
 * Marks a passenger as off the car: doInBackground serializes the caller's OrderOffcarBuild into
 * an OrderOffcarNet request. Success or failure is forwarded to back, failure only after the base
 * handling.
 */
package com.android.bbx.driver.net.task;

import android.content.Context;

import com.android.bbx.driver.net.base.BaseBBXTask;
import com.dranevo.api.sdk.model.official.driver.OrderOffcarBuild;
import com.dranevo.api.sdk.net.official.driver.OrderOffcarNet;

/**
 * 乘客下车
 * 
 * 
 */
public class OrderOffcarTask extends BaseBBXTask {

	OrderOffcarBuild build;

	public OrderOffcarTask(Context context, OrderOffcarBuild build, Back back) {
		super(context);
		this.build = build;
		this.back = back;
	}

	@Override
	public void onSuccess(Object o) {
		back.success(o);
	}

	@Override
	public void onFailed(int error, String failedMessage, Object o) {
		super.onFailed(error, failedMessage, o);
		back.fail(error, failedMessage, o);
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		// Unlike OffCarTask, this sends a finished build and adds no session or location fields.
		return new OrderOffcarNet(context, build.toJson());
	}

}
