/*
 * Request with order_id and passenger_id only; its constructor passes the Context to BaseRequest.
 */
package com.dranevo.api.sdk.model.official.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

/**
 * 差旅费另起订单
 */
public class Official_MonthlyBuild extends BaseRequest {


    public Official_MonthlyBuild(Context context) {
        super(context);
    }

    public String order_id;
    public String passenger_id;
}
