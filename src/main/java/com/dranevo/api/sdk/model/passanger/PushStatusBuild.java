/*
 * Request carrying an order_id and a line_id, built from a Context through BaseRequest.
 */
package com.dranevo.api.sdk.model.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class PushStatusBuild extends BaseRequest {
	public PushStatusBuild(Context context) {
		// === 必须添加的语句 ===
		super(context);
	}

	/**
	 * 手机订单
	 */
	public String order_id;
	public String line_id;
}
