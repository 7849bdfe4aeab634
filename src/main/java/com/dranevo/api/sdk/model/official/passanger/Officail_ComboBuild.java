/*
 * Request carrying tc_id, car level and seats and int type codes; built from a Context passed to
 * BaseRequest.
 */
package com.dranevo.api.sdk.model.official.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class Officail_ComboBuild extends BaseRequest {

    public Officail_ComboBuild(Context context) {
        super(context);
    }

    /**
     * type starts at 0 explicitly, the same as Java's default, so it is 0 unless changed.
     */
    public int type = 0;
    public String tc_id;
    public int car_level;
    public int car_seats;
    public int bussiness_type;
    public int owner_type;
}
