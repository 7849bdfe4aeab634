/*
 * Request object pairing an order id and passenger id with a PriceDetail and an OffcarDetail,
 * whose miles field starts at zero.
 */
package com.dranevo.api.sdk.model.official.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;
import com.dranevo.api.sdk.model.official.driver.returns.OffcarDetail;
import com.dranevo.api.sdk.model.official.driver.returns.PriceDetail;

public class OrderOffcarBuild extends BaseRequest{
    public String passenger_id;
    public String order_id;
    public PriceDetail price_detail;
    public OffcarDetail offcar_detail;

    public OrderOffcarBuild(Context content) {
        super(content);
    }
}
