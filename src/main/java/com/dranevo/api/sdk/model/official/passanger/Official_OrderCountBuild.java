/*
 * Request with an int orderstate, 0 unless set, plus opuid and targetuid Strings; the constructor
 * forwards its Context.
 */
package com.dranevo.api.sdk.model.official.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class Official_OrderCountBuild extends BaseRequest {

    public Official_OrderCountBuild(Context context) {
        super(context);
    }

    public int orderstate;
    public String opuid;                //预订人id
    public String targetuid;
}
