/*
 * Request carrying an int opcode with order_id, opuid and reason; opcode is 0 unless set, and no
 * value is checked here.
 */
package com.dranevo.api.sdk.model.official.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class Official_OperateBuild extends BaseRequest {

    public Official_OperateBuild(Context context) {
        super(context);
    }

    public int opcode;
    public String order_id;
    public String opuid;
    public String reason;
}
