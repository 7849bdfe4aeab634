/*
 * Request with order_id, passenger_id and gateway Strings, all null until set; the Context goes to
 * BaseRequest.
 */
package com.dranevo.api.sdk.model.official.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

/**
 * 订单支付
 */
public class Official_PayBuild extends BaseRequest {

    public Official_PayBuild(Context context) {
        super(context);
    }

    public String order_id;
    public String passenger_id;
    public String gateway;
}
