/*
 * Request with pos, limit and tc_id declared ahead of the constructor, which changes nothing: each
 * starts at 0 or null.
 */
package com.dranevo.api.sdk.model.official.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

/**
 * 车辆列表
 */
public class Officail_VehicleBuild extends BaseRequest {

    public int pos;
    public int limit;
    public String tc_id;

    public Officail_VehicleBuild(Context context) {
        super(context);
    }
}
