/*
 * Request carrying one phone String, null until set, built from a Context passed to BaseRequest.
 */
package com.dranevo.api.sdk.model.official.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

/**
 * 验证码
 */
public class Official_CodeBuild extends BaseRequest {

    public Official_CodeBuild(Context context) {
        super(context);
    }


    public String phone;
}
