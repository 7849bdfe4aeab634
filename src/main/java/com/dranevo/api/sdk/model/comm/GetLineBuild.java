/*
 * Request model for fetching line location data; it carries a version and hands the Context to
 * BaseRequest.
 */
package com.dranevo.api.sdk.model.comm;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

/**
 * 
 * @ClassName:GetLineBuild
 * @Description:获取指定线路位置信息
 *
 */
public class GetLineBuild extends BaseRequest {

	public int version;

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public GetLineBuild(Context context) {
		super(context);
	}

}
