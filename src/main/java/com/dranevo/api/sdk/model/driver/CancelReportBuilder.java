/*
 * Request parameters carrying a single line id, with the Context passed through to BaseRequest.
 */
package com.dranevo.api.sdk.model.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class CancelReportBuilder extends BaseRequest {

	public CancelReportBuilder(Context context) {
		super(context);
	}
	/**
	 * 线路ID
	 */
	public String line_id;
}
