/*
 * Request carrying member_id and opuid Strings, both null until set, built with a Context for
 * BaseRequest.
 */
package com.dranevo.api.sdk.model.official.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

/**
 * 组织列表
 */
public class Official_ORGBuild extends BaseRequest {

    public Official_ORGBuild(Context context) {
        super(context);
    }

    public String member_id;
    public String opuid;
}
