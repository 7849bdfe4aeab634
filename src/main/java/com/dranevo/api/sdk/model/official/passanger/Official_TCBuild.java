/*
 * Request carrying only passenger_id, null until set; construction forwards the Context to
 * BaseRequest.
 */
package com.dranevo.api.sdk.model.official.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

/**
 * 通过企业ID获取客服电话
 */
public class Official_TCBuild extends BaseRequest {

    public Official_TCBuild(Context context) {
        super(context);
    }

    public String passenger_id;
}
