/*
 * Last-price request by order_id and line_id, the same fields as baseLastPriceBuild, except that
 * this one requires a Context for BaseRequest.
 */
package com.dranevo.api.sdk.model.driver.port;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class LastPriceInfoBuild extends BaseRequest {
    public String order_id;
    public String line_id;

    public LastPriceInfoBuild(Context context) {
        super(context);
    }
}
