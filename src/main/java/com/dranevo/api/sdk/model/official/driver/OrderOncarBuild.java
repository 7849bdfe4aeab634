/*
 * Request object tying an order id and passenger id to an OncarDetail, which stays null until the
 * caller sets it.
 */
package com.dranevo.api.sdk.model.official.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;
import com.dranevo.api.sdk.model.official.driver.returns.OncarDetail;

public class OrderOncarBuild extends BaseRequest{
    public String passenger_id;
    public String order_id;
    public OncarDetail oncar_detail;

    public OrderOncarBuild(Context content) {
        super(content);
    }
}
