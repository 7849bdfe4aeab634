/*
 * Request carrying only order_id; its constructor passes the Context to BaseRequest, so one must
 * exist to build it.
 */
package com.dranevo.api.sdk.model.official.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class Offciail_CancelPriceBuild extends BaseRequest {

    public Offciail_CancelPriceBuild(Context context) {
        super(context);
    }

    public String order_id;
}
