/*
 * Request carrying class_id and tc_id Strings, both null until set, built from a Context.
 */
package com.dranevo.api.sdk.model.official.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

/**
 * 企业车型
 */
public class Official_VclassInfoBuild extends BaseRequest {

    public Official_VclassInfoBuild(Context context) {
        super(context);
    }

    public String class_id;
    public String tc_id;
}
