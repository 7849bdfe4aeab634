/*
 * Verification-code request holding a phone and a purpose type; the constructor hands its Context
 * to BaseRequest.
 */
package com.dranevo.api.sdk.model.driver.port;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class CommCodeBuild extends BaseRequest {
	public String phone;
	/**
	 * <p>
	 * <li>1、忘记密码
	 * <li>2、修改手机号
	 */
	public int type;

	public CommCodeBuild(Context context) {
		super(context);
	}
}
