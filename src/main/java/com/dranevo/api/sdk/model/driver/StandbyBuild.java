/*
 * Standby request parameters: city name, line id, desired pickup time as a float, current GPS
 * position and a station flag. is_area defaults to 0, and the separate location field holds the
 * station coordinates; it is null until assigned.
 */
package com.dranevo.api.sdk.model.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class StandbyBuild extends BaseRequest {
	public StandbyBuild(Context context) {
		super(context);
	}

	/**
	 * 当前城市名
	 */
	public String location_name;

	/**
	 * 线路id
	 */
	public String line_id;

	/**
	 * 期望接单时间
	 */
	public float ask_time;

	/**
	 * 当前GPS坐标
	 */
	public GpsInfo cur_location;
	
	/**
	 * 是否站点 (0/1)
	 */
	public int is_area = 0;
	
	/**
	 * 站点的经纬度值
	 */
	public GpsInfo location;
}
