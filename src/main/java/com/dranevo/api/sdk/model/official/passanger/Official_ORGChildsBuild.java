/*
 * Request carrying opuid and org_id Strings; construction needs a Context, forwarded to
 * BaseRequest.
 */
package com.dranevo.api.sdk.model.official.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

/**
 * 组织列表
 */
public class Official_ORGChildsBuild extends BaseRequest {

    public Official_ORGChildsBuild(Context context) {
        super(context);
    }

    public String opuid;
    public String org_id;
}
