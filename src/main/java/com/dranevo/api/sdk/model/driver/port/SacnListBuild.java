/*
 * Request with no fields of its own; its constructor only passes the given Context to BaseRequest.
 */
package com.dranevo.api.sdk.model.driver.port;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class SacnListBuild extends BaseRequest {

    public SacnListBuild(Context context) {
        super(context);
    }
}
