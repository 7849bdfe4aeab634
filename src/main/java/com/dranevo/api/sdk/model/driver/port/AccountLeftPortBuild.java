/*
 * Account-balance model with float amounts and a driver id; its only constructor requires an
 * Android Context, which it passes straight to BaseRequest.
 */
package com.dranevo.api.sdk.model.driver.port;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class AccountLeftPortBuild extends BaseRequest {
	/**
	 * Floats hold amounts such as 0.1 only approximately.
	 */
	public float accBlanch; /* 账户余额 */
	public float availBlanck; /* 可用余额 */
	public float freezeBlanck; /* 冻结余额 */
	public float owedBlanch; /* 账户欠款 */
	public String driverID;

	public AccountLeftPortBuild(Context context) {
		super(context);
	}
}
