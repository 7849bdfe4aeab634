/*
 * Sends the arrival-at-pickup request: doInBackground wraps the JSON of the caller-built
 * OrderArriveBuild in an OrderArriveNet request. The callbacks pass results straight to back,
 * after the base class handles failures.
 */
package com.android.bbx.driver.net.task;

import android.content.Context;

import com.android.bbx.driver.net.base.BaseBBXTask;
import com.dranevo.api.sdk.model.official.driver.OrderArriveBuild;
import com.dranevo.api.sdk.net.official.driver.OrderArriveNet;

/**
 * 到达上车点
 * 
 * 
 */
public class OrderArriveTask extends BaseBBXTask {

	OrderArriveBuild build;

	public OrderArriveTask(Context context, OrderArriveBuild build, Back back) {
		// Uses the one-argument base constructor, unlike the tasks here that pass false.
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
		return new OrderArriveNet(context, build.toJson());
	}

}
