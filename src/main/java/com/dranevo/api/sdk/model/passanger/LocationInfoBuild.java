/*
 * Request with the current Location plus city and province names, built from a Context through the
 * BaseRequest constructor.
 */
package com.dranevo.api.sdk.model.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;
import com.dranevo.api.sdk.model.passanger.Return.MyOrderList.Location;

public class LocationInfoBuild extends BaseRequest {

    public LocationInfoBuild(Context context) {
        // === 必须添加的语句 ===
        super(context);
    }

    public Location cur_location;
    public String city;
    public String province;

}
