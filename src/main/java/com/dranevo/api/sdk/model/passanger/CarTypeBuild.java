/*
 * Request carrying an integer order_type and start and end Location objects, reused from the
 * MyOrderList return model, on top of BaseRequest.
 */
package com.dranevo.api.sdk.model.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;
import com.dranevo.api.sdk.model.passanger.Return.MyOrderList.Location;

public class CarTypeBuild extends BaseRequest {

    public CarTypeBuild(Context context) {
        // === 必须添加的语句 ===
        super(context);
    }

    public int order_type;
    public Location end_location;
    public Location start_location;
}
