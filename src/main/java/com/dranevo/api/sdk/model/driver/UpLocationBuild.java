/*
 * Location upload parameters: a time window given as start and end strings, the list of UpLocation
 * points, a type, and command and serial fields. The numeric fields default to 0, and the list is
 * null until assigned.
 */
package com.dranevo.api.sdk.model.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;
import com.dranevo.api.sdk.model.driver.port.UpLocation;

import java.util.List;

public class UpLocationBuild extends BaseRequest {
	public UpLocationBuild(Context context) {
		super(context);
	}

	/**
	 * 结束时间
	 */
	public String end_time;

	/**
	 * 位置列表
	 */
	public List<UpLocation> locations;

	public int command;

	public String serial;

	/**
	 * 开始时间
	 */
	public String start_time;

	/**
	 * 发送的类型
	 */
	public int type;
}
