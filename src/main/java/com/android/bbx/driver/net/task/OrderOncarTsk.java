/*
 * Marks a passenger as on board by sending the caller-built OrderOncarBuild as an OrderOncarNet
 * request. Results reach back unchanged, with base failure handling run first.
 */
package com.android.bbx.driver.net.task;

import android.content.Context;

import com.android.bbx.driver.net.base.BaseBBXTask;
import com.dranevo.api.sdk.model.official.driver.OrderOncarBuild;
import com.dranevo.api.sdk.net.official.driver.OrderOncarNet;

/**
 * 乘客已上车
 * 
 * 
 */
public class OrderOncarTsk extends BaseBBXTask {

	OrderOncarBuild build;

	public OrderOncarTsk(Context context, OrderOncarBuild build, Back back) {
		// Passes false as the base flag, unlike OrderOffcarTask.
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
		super.onFailed(error, failedMessage, o);
		back.fail(error, failedMessage, o);
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		return new OrderOncarNet(context, build.toJson());
	}

}
