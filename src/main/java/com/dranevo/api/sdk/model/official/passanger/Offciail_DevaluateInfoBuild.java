/*
 * Request keyed by order_id and passenger_id; construction needs a Context, which goes straight to
 * BaseRequest.
 */
package com.dranevo.api.sdk.model.official.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class Offciail_DevaluateInfoBuild extends BaseRequest {

    public Offciail_DevaluateInfoBuild(Context context) {
        super(context);
    }

    public String order_id;
    public String passenger_id;
}
