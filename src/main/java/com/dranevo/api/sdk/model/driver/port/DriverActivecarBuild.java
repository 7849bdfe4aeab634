/*
 * Car activation request carrying the current GpsInfo position and a place name; construction
 * requires a Context, which is forwarded to BaseRequest.
 */
package com.dranevo.api.sdk.model.driver.port;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;
import com.dranevo.api.sdk.model.driver.GpsInfo;

public class DriverActivecarBuild extends BaseRequest {

	public GpsInfo cur_location;
	public String location_name;

	public DriverActivecarBuild(Context context) {
		super(context);
	}

}
