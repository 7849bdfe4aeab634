/*
 * Request with a position given as lat and lng strings and a long time, built through BaseRequest.
 */
package com.dranevo.api.sdk.model.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class LeadStopsGetNearbysBuild extends BaseRequest {

    public LeadStopsGetNearbysBuild(Context context) {
        // === 必须添加的语句 ===
        super(context);
    }

    public String lat;
    public String lng;
    public long time;
}
