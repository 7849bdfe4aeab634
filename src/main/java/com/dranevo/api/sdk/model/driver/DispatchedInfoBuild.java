/*
 * Request parameters naming a line id and a shift id, both null until assigned.
 */
package com.dranevo.api.sdk.model.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class DispatchedInfoBuild extends BaseRequest {

	public DispatchedInfoBuild(Context context) {
		super(context);
	}

	public String line_id;

	public String dispatched_id;
}
