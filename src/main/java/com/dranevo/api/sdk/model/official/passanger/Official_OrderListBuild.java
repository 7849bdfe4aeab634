/*
 * Request with passenger_id, int flag and own_expense, pos and limit, and a time range as two
 * Strings that are neither parsed nor ordered here.
 */
package com.dranevo.api.sdk.model.official.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class Official_OrderListBuild extends BaseRequest {

    public Official_OrderListBuild(Context context) {
        super(context);
    }

    public String passenger_id;
    public int flag;
    public int own_expense;
    public int pos;
    public int limit;
    public String order_time_start;
    public String order_time_end;
}
