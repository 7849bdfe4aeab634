/*
 * Request object carrying only a driver id; otherwise it is a plain BaseRequest built from a
 * Context.
 */
package com.dranevo.api.sdk.model.official.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class DriverTcenterBuild extends BaseRequest{
    /**
     * 司机id
     */
    public String driver_id;

    public DriverTcenterBuild(Context content) {
        super(content);
    }
}
