/*
 * Request naming a line, a Location, a double max_distance and an order_id, built from a Context
 * through BaseRequest.
 */
package com.dranevo.api.sdk.model.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;
import com.dranevo.api.sdk.model.passanger.Return.MyOrderList.Location;

public class NearByDriverBuild extends BaseRequest {

    public NearByDriverBuild(Context context) {
        // === 必须添加的语句 ===
        super(context);
    }

    public String line_id;
    public Location location;
    public double max_distance;
    /**
     * 手机订单
     */
    public String order_id;
}
