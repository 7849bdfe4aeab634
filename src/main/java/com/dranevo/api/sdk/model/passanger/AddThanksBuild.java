/*
 * Request built through the Context-taking BaseRequest constructor, adding line and order
 * identifiers, an integer order_type and an integer schedule_fee.
 */
package com.dranevo.api.sdk.model.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class AddThanksBuild extends BaseRequest {

    public AddThanksBuild(Context context) {
        // === 必须添加的语句 ===
        super(context);
    }

    public String line_id;
    public String order_id;
    public int order_type;
    public int schedule_fee;

}
