/*
 * Request object carrying driver and passenger ids plus int limit and pos, which stay zero unless
 * the caller sets them.
 */
package com.dranevo.api.sdk.model.official.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class DevaluateListBuild extends BaseRequest {
    public String driver_id;

    public String passenger_id;

    public int limit;

    public int pos;

    public DevaluateListBuild(Context content) {
        super(content);
    }
}
