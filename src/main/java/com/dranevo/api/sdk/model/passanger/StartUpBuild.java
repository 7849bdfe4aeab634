/*
 * Request carrying a province and a phone string, built from a Context through BaseRequest.
 */
package com.dranevo.api.sdk.model.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class StartUpBuild extends BaseRequest {

    public StartUpBuild(Context context) {
        // === 必须添加的语句 ===
        super(context);
    }

    public String province;

	public String phone;
}
