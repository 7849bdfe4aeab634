/*
 * Request with city and type strings; order_time starts at -1111111 instead of 0 when the caller
 * does not set it.
 */
package com.dranevo.api.sdk.model.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class ShareDetailBuild extends BaseRequest {

    public ShareDetailBuild(Context context) {
        // === 必须添加的语句 ===
        super(context);
    }

    public String city;
    public String type;
    public long order_time = -1111111;

}
