/*
 * Latitude and longitude pair stored as doubles. It can be built with or without a Context, and
 * both coordinates default to 0.0.
 */
package com.dranevo.api.sdk.model.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class GpsInfo extends BaseRequest {

	public GpsInfo(){
		super();
	}
	public GpsInfo(Context context) {
		super(context);
	}

	public double lat;

	public double lng;
}
