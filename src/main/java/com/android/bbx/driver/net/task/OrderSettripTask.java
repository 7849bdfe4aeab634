/*
 * Sends an OrderSettripBuild prepared by the caller as an OrderSettripNet request. Success goes
 * straight to back. On failure the base handling runs, the server message is spoken aloud, and
 * only then is back notified.
 */
package com.android.bbx.driver.net.task;

import android.content.Context;

import com.android.bbx.driver.net.base.BaseBBXTask;
import com.android.bbx.driver.util.BaiduTTSUtil;
import com.dranevo.api.sdk.model.official.driver.OrderSettripBuild;
import com.dranevo.api.sdk.net.official.driver.OrderSettripNet;

public class OrderSettripTask extends BaseBBXTask {

	OrderSettripBuild build;

	public OrderSettripTask(Context context, OrderSettripBuild build, Back back) {
		// Passes false as the second base-constructor argument.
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
		BaiduTTSUtil.play(context, failedMessage);
		back.fail(error, failedMessage, o);
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		return new OrderSettripNet(context, build.toJson());
	}

}
