/*
 * Request object carrying an order id and passenger id, an int srvstatus code and a PriceDetail;
 * the int starts at zero and the detail at null.
 */
package com.dranevo.api.sdk.model.official.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;
import com.dranevo.api.sdk.model.official.driver.returns.PriceDetail;

public class OrderSrvstatusBuild extends BaseRequest{
    public String order_id;
    public String passenger_id;
    public PriceDetail price_detail;
    public int srvstatus;

    public OrderSrvstatusBuild(Context content) {
        super(content);
    }
}
