/*
 * Sends the caller's driver-reassignment build as an OrderCancelNet request and forwards the
 * result to back. Success also speaks a fixed confirmation phrase. Failure speaks the server
 * message before back is told.
 */
package com.android.bbx.driver.net.task;

import android.content.Context;

import com.android.bbx.driver.net.base.BaseBBXTask;
import com.android.bbx.driver.util.BaiduTTSUtil;
import com.dranevo.api.sdk.model.official.driver.OrderCancelBuild;
import com.dranevo.api.sdk.net.official.driver.OrderCancelNet;

/**
 * 改派司机
 * 
 * 
 */
public class OrderCancelTask extends BaseBBXTask {

	OrderCancelBuild build;

	public OrderCancelTask(Context context, OrderCancelBuild build, Back back) {
		super(context);
		this.build = build;
		this.back = back;
	}

	@Override
	public void onSuccess(Object o) {
		back.success(o);
		// The phrase is spoken only after back.success returns.
		BaiduTTSUtil.play(context, "改派成功");
	}

	@Override
	public void onFailed(int error, String failedMessage, Object o) {
		super.onFailed(error, failedMessage, o);
		BaiduTTSUtil.play(context, failedMessage);
		back.fail(error, failedMessage, o);
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		return new OrderCancelNet(context, build.toJson());
	}

}
