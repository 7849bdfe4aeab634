/*
 * Request model uploading a list of GpsAllPosition points for uid over the start_time to end_time
 * window. The caller sets command, type, time and serial.
 */
package com.dranevo.api.sdk.model.comm.gps;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

import java.util.List;

/**
 * @ClassName:UpDriverAllGpsBuild
 * @Description:上传一段时间司机的gps位置信息
 *
 */
public class UpDriverAllGpsBuild extends BaseRequest {

	public String uid;
	public int command;
	public List<GpsAllPosition> locations;
	public String time;
	public int type;
	public String serial;
	public String start_time;
	public String end_time;

	public UpDriverAllGpsBuild(Context context) {
		super(context);
	}
}
