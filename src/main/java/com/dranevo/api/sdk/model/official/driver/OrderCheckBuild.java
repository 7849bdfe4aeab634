/*
 * Request object carrying an order id and a passenger id, both public Strings that start null.
 */
package com.dranevo.api.sdk.model.official.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class OrderCheckBuild extends BaseRequest{
    /**
     * 订单 id
     */
    public String order_id;
    /**
     * 乘客 id
     */
    public String passenger_id;

    public OrderCheckBuild(Context content) {
        super(content);
    }
}
