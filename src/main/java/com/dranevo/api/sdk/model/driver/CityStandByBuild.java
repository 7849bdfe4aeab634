/*
 * City standby parameters: the current city name and a GpsInfo for the current position. Both are
 * null until assigned.
 */
package com.dranevo.api.sdk.model.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class CityStandByBuild extends BaseRequest {
	public CityStandByBuild(Context context) {
		super(context);
	}
	/**
	 * 当前城市名
	 */
	public String location_name;
	
	/**
	 * 当前GPS坐标
	 */
	public GpsInfo cur_location;
}
