/*
 * Request object built from an Android Context through BaseRequest, adding only a city field.
 */
package com.dranevo.api.sdk.model.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class ActivityContentBuild extends BaseRequest {

    public ActivityContentBuild(Context context) {
        // === 必须添加的语句 ===
        super(context);
    }

    public String city;

}
