/*
 * Records a cash payment: doInBackground turns the caller's OrderpayCashBuild into an
 * OrderpayCashNet request. The outcome goes unchanged to back, after the base failure handling.
 */
package com.android.bbx.driver.net.task;

import android.content.Context;

import com.android.bbx.driver.net.base.BaseBBXTask;
import com.dranevo.api.sdk.model.official.driver.OrderpayCashBuild;
import com.dranevo.api.sdk.net.official.driver.OrderpayCashNet;

/**
 * 现金收款
 * 
 * 
 */
public class OrderpayCashTask extends BaseBBXTask {

	OrderpayCashBuild build;

	public OrderpayCashTask(Context context, OrderpayCashBuild build, Back back) {
		// Passes true as the base flag; no other task in this group passes true as a literal.
		super(context,true);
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
		return new OrderpayCashNet(context, build.toJson());
	}

}
