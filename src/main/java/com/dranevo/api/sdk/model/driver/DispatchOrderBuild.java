/*
 * Request parameters holding one shift id. It is reachable both as a public field and through a
 * getter and setter that read or overwrite it directly, so the two paths are interchangeable.
 */
package com.dranevo.api.sdk.model.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class DispatchOrderBuild extends BaseRequest{

	public DispatchOrderBuild(Context context) {
		super(context);
	}

	public String dispatched_id;
	
	/**
	 * 获取参数 dispatched_id
	 * @return
	 */
	public String getDispatched_id() {
		return dispatched_id;
	}

	/**
	 * 设置参数 dispatched_id
	 */
	public void setDispatched_id(String dispatched_id) {
		this.dispatched_id = dispatched_id;
	}
}
