/*
 * Request pairing an order_id with a passenger_id, built from a Context through BaseRequest.
 */
package com.dranevo.api.sdk.model.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class OrderWaitBuild extends BaseRequest {

    public OrderWaitBuild(Context context) {
        // === 必须添加的语句 ===
        super(context);
    }

    public String order_id;
    public String passenger_id;
}
