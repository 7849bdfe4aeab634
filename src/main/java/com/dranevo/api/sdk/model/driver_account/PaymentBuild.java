/*
 * Request object with a platform and an order id. The platform is copied from the Config singleton
 * right after BaseRequest construction.
 */
package com.dranevo.api.sdk.model.driver_account;

import android.content.Context;

import com.dranevo.api.sdk.Config;
import com.dranevo.api.sdk.model.base.BaseRequest;

public class PaymentBuild extends BaseRequest {

    public String platform;
    public String orderID;

    public PaymentBuild(Context context) {
        super(context);
        this.platform = Config.getInstance().ACCOUNT_PLATFORM;
    }
}
