package com.dranevo.api.sdk.model.official.driver;

import android.content.Context;

/**
 * Official driver login request: phone, SMS code (vcode), account type and device id (imei).
 */
public class LoginBuild extends com.dranevo.api.sdk.model.driver.port.LoginBuild {
	/**
	 * Sent as given; nothing here checks its length or its digits.
	 */
	public String vcode;

	public LoginBuild(Context context) {
		super(context);
	}
}
