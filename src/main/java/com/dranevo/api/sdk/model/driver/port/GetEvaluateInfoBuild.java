/*
 * Rating-list request with no fields of its own; it only forwards the Context to BaseRequest.
 */
package com.dranevo.api.sdk.model.driver.port;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class GetEvaluateInfoBuild extends BaseRequest {

    public GetEvaluateInfoBuild(Context context) {
        super(context);
    }
}
