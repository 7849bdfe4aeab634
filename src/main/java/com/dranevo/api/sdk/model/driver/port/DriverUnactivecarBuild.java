/*
 * Request with no fields of its own; whatever it carries comes from BaseRequest, built with the
 * given Context.
 */
package com.dranevo.api.sdk.model.driver.port;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class DriverUnactivecarBuild extends BaseRequest {

	public DriverUnactivecarBuild(Context context) {
		super(context);
	}
}
