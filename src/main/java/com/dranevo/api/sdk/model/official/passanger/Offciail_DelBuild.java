/*
 * Request with order_id and passenger_id Strings, both null until set; built from a Context handed
 * to BaseRequest.
 */
package com.dranevo.api.sdk.model.official.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class Offciail_DelBuild extends BaseRequest {

    public Offciail_DelBuild(Context context) {
        super(context);
    }

    public String order_id;
    public String passenger_id;

}
