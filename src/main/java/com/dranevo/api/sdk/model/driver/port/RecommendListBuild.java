/*
 * Referral-list request with no fields of its own; it only passes the Context to BaseRequest.
 */
package com.dranevo.api.sdk.model.driver.port;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class RecommendListBuild extends BaseRequest {

    public RecommendListBuild(Context context) {
        super(context);
    }
}
