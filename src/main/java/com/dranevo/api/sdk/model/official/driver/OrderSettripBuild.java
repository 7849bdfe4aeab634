/*
 * Request object carrying an order id, a passenger id and round_trip, whose int default is zero
 * until the caller picks 1 or 2.
 */
package com.dranevo.api.sdk.model.official.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

/**
 * 设置是否往返
 * 参数
 * passenger_id	乘客ID
 * order_id	订单ID
 * round_trip	1-单程,2-双程
 * */
public class OrderSettripBuild extends BaseRequest{
    public String passenger_id;
    public String order_id;
    public int round_trip;

    public OrderSettripBuild(Context content) {
        super(content);
    }
}
