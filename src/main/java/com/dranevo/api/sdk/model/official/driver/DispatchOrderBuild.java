/*
 * Request object carrying an order id and a passenger id; both stay null until the caller assigns
 * them.
 */
package com.dranevo.api.sdk.model.official.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class DispatchOrderBuild extends BaseRequest {
    public String order_id;
    /**
     * 乘客ID
     */
    public String passenger_id;

    public DispatchOrderBuild(Context content) {
        super(content);
    }
}
