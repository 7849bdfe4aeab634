/*
 * Request object tying an order id and passenger id to an ArriveDetail, which holds a location and
 * arrival time and starts null.
 */
package com.dranevo.api.sdk.model.official.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;
import com.dranevo.api.sdk.model.official.driver.returns.ArriveDetail;

public class OrderArriveBuild extends BaseRequest{
    public String passenger_id;
    public String order_id;
    public ArriveDetail arrive_detail;

    public OrderArriveBuild(Context content) {
        super(content);
    }
}
