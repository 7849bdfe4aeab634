/*
 * Request built from a Context through BaseRequest, declaring its own access_token and uid string
 * fields.
 */
package com.dranevo.api.sdk.model.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class CouponCountBuild extends BaseRequest {
	public CouponCountBuild(Context context) {
		// === 必须添加的语句 ===
		super(context);
	}

	public String access_token;
	public String uid;
}
