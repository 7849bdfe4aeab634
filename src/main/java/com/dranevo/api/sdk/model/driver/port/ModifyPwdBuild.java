/*
 * Password-change request with phone, old and new password strings and a type; its constructor
 * forwards the Context to BaseRequest.
 */
package com.dranevo.api.sdk.model.driver.port;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class ModifyPwdBuild extends BaseRequest {
	public String phone;
	public String old_passwd;
	public String new_passwd;
	public int type;

	public ModifyPwdBuild(Context context) {
		super(context);
	}
}
