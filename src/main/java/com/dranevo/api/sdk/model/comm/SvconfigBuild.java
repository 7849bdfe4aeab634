/*
 * Request model for the server configuration version; it holds version and passes the Context to
 * BaseRequest.
 */
package com.dranevo.api.sdk.model.comm;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

/**
 * 服务器配置版本
 */
public class SvconfigBuild extends BaseRequest {

	public int version;

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public SvconfigBuild(Context context) {
		super(context);
	}

}
