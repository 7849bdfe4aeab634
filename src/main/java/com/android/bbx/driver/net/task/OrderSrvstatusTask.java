/*
 * Changes an order's service status with an OrderSrvstatusNet request built from the caller's
 * JSON. The caller also supplies the sentence to speak on success, which is played before
 * back.success. A failure speaks the server message instead, then calls back.fail.
 */
package com.android.bbx.driver.net.task;

import android.content.Context;

import com.android.bbx.driver.net.base.BaseBBXTask;
import com.android.bbx.driver.util.BaiduTTSUtil;
import com.dranevo.api.sdk.model.official.driver.OrderSrvstatusBuild;
import com.dranevo.api.sdk.net.official.driver.OrderSrvstatusNet;

/**
 * 订单状态改变
 * 
 * 
 */
public class OrderSrvstatusTask extends BaseBBXTask {

	OrderSrvstatusBuild build;
	/**
	 * Text read out on success; it is supplied per call, so each status change can announce
	 * itself.
	 */
	String speech;

	public OrderSrvstatusTask(Context context, OrderSrvstatusBuild build,
			String speech, Back back) {
		super(context);
		this.build = build;
		this.back = back;
		this.speech = speech;
	}

	@Override
	public void onSuccess(Object o) {
		BaiduTTSUtil.play(context, speech);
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
		return new OrderSrvstatusNet(context, build.toJson());
	}

}
