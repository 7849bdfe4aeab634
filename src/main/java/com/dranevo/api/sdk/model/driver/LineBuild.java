/*
 * Request parameters carrying only the catalogue version number, which defaults to 0.
 */
package com.dranevo.api.sdk.model.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class LineBuild extends BaseRequest {
	public LineBuild(Context context) {
		super(context);
	}

	/**
	 * 目录版本号
	 */
	public int version;
}
