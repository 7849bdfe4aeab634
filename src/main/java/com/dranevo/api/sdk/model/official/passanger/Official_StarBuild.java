/*
 * Request carrying only driver_id; the constructor passes the Context through to BaseRequest.
 */
package com.dranevo.api.sdk.model.official.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

/**
 * 服务星级查询
 */
public class Official_StarBuild extends BaseRequest {

    public Official_StarBuild(Context context) {
        super(context);
    }

    public String driver_id;

}
