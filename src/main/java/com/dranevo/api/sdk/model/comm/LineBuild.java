/*
 * Request model asking for a newer line version; it holds the current version and passes the
 * Context to BaseRequest.
 */
package com.dranevo.api.sdk.model.comm;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

/**
 * 
  * @Description: 查询比较新的线路版本
 *
 */
public class LineBuild extends BaseRequest {
	public int version;

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public LineBuild(Context context) {
		super(context);
	}

}
