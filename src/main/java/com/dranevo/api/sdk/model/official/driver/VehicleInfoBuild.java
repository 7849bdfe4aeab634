/*
 * Request object carrying a vehicle id and a company id, both public Strings that start null.
 */
package com.dranevo.api.sdk.model.official.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class VehicleInfoBuild extends BaseRequest{
    /**
     * 车辆ID
     */
    public String vehicle_id;
    /**
     * 公司ID
     */
    public String tc_id;

    public VehicleInfoBuild(Context content) {
        super(content);
    }
}
