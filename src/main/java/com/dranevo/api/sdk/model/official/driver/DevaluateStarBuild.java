/*
 * Request object carrying a single driver id, set by the caller after construction with a Context.
 */
package com.dranevo.api.sdk.model.official.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class DevaluateStarBuild extends BaseRequest {
    /**
     * 司机id
     */
    public String driver_id;

    public DevaluateStarBuild(Context content) {
        super(content);
    }
}
