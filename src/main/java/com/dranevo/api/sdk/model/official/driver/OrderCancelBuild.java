/*
 * Request object for cancelling an order, with an int reason type and a free-text reason String.
 */
package com.dranevo.api.sdk.model.official.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class OrderCancelBuild extends BaseRequest{
    public String passenger_id;
    public String order_id;
    /**
     * Starts at 21 rather than zero, so a caller that never sets it still sends 21.
     */
    public int cancel_type = 21;
    public int reason_type;
    public String cancel_reason;

    public OrderCancelBuild(Context content) {
        super(content);
    }
}
