/*
 * Request naming one order by order_id; its only constructor requires an Android Context and
 * passes it to BaseRequest.
 */
package com.dranevo.api.sdk.model.driver.port;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class DriverOrderInfoBuild extends BaseRequest {
    public String order_id;
    public DriverOrderInfoBuild(Context context) {
        super(context);
    }
}
