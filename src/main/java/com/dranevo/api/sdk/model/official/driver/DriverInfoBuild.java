/*
 * Request object carrying a company id and a driver id, each a public String left null until
 * assigned.
 */
package com.dranevo.api.sdk.model.official.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class DriverInfoBuild extends BaseRequest{
    /**
     * 公司ID
     */
    public String tc_id;
    /**
     * 司机id
     */
    public String driver_id;

    public DriverInfoBuild(Context content) {
        super(content);
    }
}
