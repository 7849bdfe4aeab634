/*
 * Reports that a passenger got off. doInBackground fills the supplied OffCarBuild with the session
 * uid and token, the line, order and passenger ids, and the last stored location and city, then
 * wraps its JSON in an OffCarNet request. Results go to back, and failures are also spoken aloud.
 */
package com.android.bbx.driver.net.task;

import android.content.Context;

import com.android.bbx.driver.ForSDk;
import com.android.bbx.driver.net.base.BaseBBXTask;
import com.android.bbx.driver.util.BaiduTTSUtil;
import com.dranevo.androidapi.util.SharedPreUtil;
import com.dranevo.api.sdk.model.driver.GpsInfo;
import com.dranevo.api.sdk.model.driver.OffCarBuild;
import com.dranevo.api.sdk.net.driver.conn.OffCarNet;

public class OffCarTask extends BaseBBXTask {

	OffCarBuild build;
	String lineId;
	String orderId;
	String passengerId;

	public OffCarTask(Context context, Back back, String lineId,
			String orderId, String passengerId, OffCarBuild build) {
		super(context);
		this.back = back;
		this.lineId = lineId;
		this.orderId = orderId;
		this.passengerId = passengerId;
		this.build = build;
	}

	@Override
	public void onSuccess(Object o) {
		back.success(o);
	}

	@Override
	public void onFailed(int error, String failedMessage, Object o) {
		super.onFailed(error, failedMessage, o);
		back.fail(error, failedMessage, o);
		// The server's failure message is spoken after back has been notified.
		BaiduTTSUtil.play(context, failedMessage);
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		// These assignments mutate the build passed in, so the caller's object ends up carrying
		// these values.
		build.uid = ForSDk.getUid(context);
		build.access_token = ForSDk.getToken(context);
		build.line_id = lineId;
		build.passenger_id = passengerId;
		build.order_id = orderId;
		// Coordinates come from the strings saved under last_lat_lbb and last_lng_lbb, with fixed
		// defaults when none is stored; a stored non-numeric string makes parseDouble throw
		// NumberFormatException.
		GpsInfo info = new GpsInfo(context);
		// 获取最后一次经纬度
		info.lat = Double.parseDouble(SharedPreUtil.getStringValue(context,
				"last_lat_lbb", "24.486372"));
		info.lng = Double.parseDouble(SharedPreUtil.getStringValue(context,
				"last_lng_lbb", "118.108563"));
		build.location = info;
		// An empty string is sent when no city was stored.
		build.location_city = SharedPreUtil.getStringValue(context,
				"last_city_lbb", "");
		return new OffCarNet(context, build.toJson());
	}

}
