package com.dranevo.api.sdk.model.base;

import android.content.Context;

import com.dranevo.androidapi.util.SharedPreUtil;
import com.dranevo.api.sdk.net.base.JsonBuild;

/**
 * Base of every request body. Built with a Context it carries the logged-in driver's uid and
 * access_token, as saved at login ("open_uid_lbb", "access_token_lbb"). The Context is not kept.
 */
public class BaseRequest {
	public String uid;
	public String access_token;

	public BaseRequest() {
	}

	public BaseRequest(Context context) {
		// With a null context, and with the no-argument constructor, uid and access_token stay
		// null. With no saved login they are "".
		if (context != null) {
			// These keys must match the ones written at login, or the request goes out with empty
			// credentials.
			uid = SharedPreUtil.getStringValue(context, "open_uid_lbb", "");
			access_token = SharedPreUtil.getStringValue(context, "access_token_lbb", "");
		}
	}

	public String toJson() {
		return new JsonBuild().setModel(this).getJson();
	}

	public String toJsonStr() {
		return new JsonBuild().setModel(this).getJsonString();
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getAccess_token() {
		return access_token;
	}

	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}
}
