/*
 * Request carrying a line_id and an order_id, built from a Context through BaseRequest.
 */
package com.dranevo.api.sdk.model.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class LastPriceInfoBuild extends BaseRequest {

    public LastPriceInfoBuild(Context context) {
        // === 必须添加的语句 ===
        super(context);
    }

    public String line_id;
    public String order_id;

}
