/*
 * Holds one service area's name plus its latitude and longitude, all kept as strings.
 */
package com.dranevo.api.sdk.model.comm.returns;

public class Area {
	/**
	 * 服务区名称
	 */
	public String area_name;
	/**
	 * 服务区纬度
	 */
	public String lat;
	/**
	 * 服务区经度
	 */
	public String lng;
}
