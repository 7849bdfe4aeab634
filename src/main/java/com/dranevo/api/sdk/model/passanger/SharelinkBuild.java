/*
 * Request with type, order_id, an integer platform and an order_time that starts at -1111111
 * instead of 0.
 */
package com.dranevo.api.sdk.model.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class SharelinkBuild extends BaseRequest {

    public SharelinkBuild(Context context) {
        // === 必须添加的语句 ===
        super(context);
    }

    public String type;
    public String order_id;
    public long order_time = -1111111;
    public int platform;

}
