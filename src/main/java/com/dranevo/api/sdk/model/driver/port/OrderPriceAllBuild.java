/*
 * Earnings query bounded by start_time and end_time strings; its only constructor forwards the
 * Context to BaseRequest.
 */
package com.dranevo.api.sdk.model.driver.port;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

/**
 * 获取主营订单，专线订单，快线订单，今日收益
 */

public class OrderPriceAllBuild extends BaseRequest {

    public String start_time;      //开始时间(时间戳，秒)
    public String end_time;        //结束时间(时间戳，秒)


    public OrderPriceAllBuild(Context context) {
        super(context);
    }
}
