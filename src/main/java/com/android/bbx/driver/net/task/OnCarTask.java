/*
 * Reports that a passenger boarded. doInBackground creates a fresh OnCarBuild, stamps it with the
 * session token and uid plus the line, order and passenger ids given to the constructor, and wraps
 * its JSON in an OnCarNet request. Success and failure are forwarded to back, and a failure
 * message is also read out through text-to-speech.
 */
package com.android.bbx.driver.net.task;

import android.content.Context;

import com.android.bbx.driver.ForSDk;
import com.android.bbx.driver.net.base.BaseBBXTask;
import com.android.bbx.driver.util.BaiduTTSUtil;
import com.dranevo.api.sdk.model.driver.OnCarBuild;
import com.dranevo.api.sdk.net.driver.conn.OnCarNet;

/**
 * 上车
 * 
 */
public class OnCarTask extends BaseBBXTask {

	String lineId;
	String orderId;
	String passengerId;

	public OnCarTask(Context context, Back back, String lineId, String orderId,
			String passengerId) {
		super(context);
		this.back = back;
		this.lineId = lineId;
		this.orderId = orderId;
		this.passengerId = passengerId;
	}

	@Override
	public void onSuccess(Object o) {
		back.success(o);
	}

	@Override
	public void onFailed(int error, String failedMessage, Object o) {
		super.onFailed(error, failedMessage, o);
		back.fail(error, failedMessage, o);
		BaiduTTSUtil.play(context, failedMessage);
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		// A new build is made on each run, so the constructor only stores the ids.
		OnCarBuild build = new OnCarBuild(context);
		build.access_token = ForSDk.getToken(context);
		build.uid = ForSDk.getUid(context);
		build.line_id = lineId;
		build.passenger_id = passengerId;
		build.order_id = orderId;
		return new OnCarNet(context, build.toJson());
	}

}
