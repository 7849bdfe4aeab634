/*
 * Request model for a driver's current location, holding a uid, one line_id, a GpsInfo location
 * and a JSONObject of line_ids. UpDriverGpsBuild embeds it as its position field.
 */
package com.dranevo.api.sdk.model.comm.gps;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;
import com.dranevo.api.sdk.model.driver.GpsInfo;

import org.json.JSONObject;

/**
 * 
 * @ClassName:Position
 * @Description:上传当前司机定位信息
 * 
 */
public class Position extends BaseRequest {

	public String uid;
	public String line_id;
	public GpsInfo location;

	/**
	 * Only this field has accessors; the others are read and set directly.
	 */
	public JSONObject line_ids;

	public JSONObject getLine_ids() {
		return line_ids;
	}

	public void setLine_ids(JSONObject line_ids) {
		this.line_ids = line_ids;
	}

	public Position(Context context) {
		super(context);
	}
}
