/*
 * Request for a payment, carrying the order, order type, driver, cash amount and gateway, all as
 * strings.
 */
package com.dranevo.api.sdk.model.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class PayBuild extends BaseRequest {

    public PayBuild(Context context) {
        // === 必须添加的语句 ===
        super(context);
    }

    public String order_id;
    public String orderType;
    public String driver_id;
    public String cashAmt;
    public String gateway;

}
