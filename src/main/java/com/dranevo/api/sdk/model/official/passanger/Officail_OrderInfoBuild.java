/*
 * Request identifying an order by order_id with passenger_id; the constructor forwards its Context
 * to BaseRequest.
 */
package com.dranevo.api.sdk.model.official.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

/**
 * 订单详情
 */
public class Officail_OrderInfoBuild extends BaseRequest {

    public Officail_OrderInfoBuild(Context context) {
        super(context);
    }

    public String order_id;
    public String passenger_id;
}
