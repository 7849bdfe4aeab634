/*
 * Request object pairing an order id and passenger id with price data; the field is named
 * price_detail, as in other requests, but its type is SynPrice, not PriceDetail.
 */
package com.dranevo.api.sdk.model.official.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;
import com.dranevo.api.sdk.model.official.driver.returns.SynPrice;

public class SynPriceBuild extends BaseRequest{
    /**
     * 乘客ID
     */
    public String passenger_id;
    /**
     * 订单id
     */
    public String order_id;
    /**
     * 价格详情
     */
    public SynPrice price_detail;

    public SynPriceBuild(Context content) {
        super(content);
    }
}
