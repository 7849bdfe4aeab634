/*
 * Request object carrying only an order id and a passenger id, both public Strings assigned after
 * construction.
 */
package com.dranevo.api.sdk.model.official.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class OrderpayCashBuild extends BaseRequest{
    public String passenger_id;
    public String order_id;

    public OrderpayCashBuild(Context content) {
        super(content);
    }
}
