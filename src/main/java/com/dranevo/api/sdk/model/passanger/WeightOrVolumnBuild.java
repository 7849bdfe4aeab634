/*
 * Request adding no fields of its own; everything it carries comes from BaseRequest.
 */
package com.dranevo.api.sdk.model.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class WeightOrVolumnBuild extends BaseRequest {

	public WeightOrVolumnBuild(Context context) {
		// === 必须添加的语句 ===
		super(context);
	}

}
