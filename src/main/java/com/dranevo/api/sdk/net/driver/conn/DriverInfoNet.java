/*
 * Sends the given JSON by POST to the driver-info endpoint while the object is being built. Any
 * reply is read through a SaveGeneralParser keyed by DriverId and pw, and getData maps it to
 * DriverInfo.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.order.DriverInfo;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.SaveGeneralParser;

import java.io.InputStream;

/**
 * 获取司机信息
 */
public class DriverInfoNet extends BaseNetwork {

    public DriverInfoNet(Context context, String json, String pw, String DriverId) {
        super(context, false);
        url = API_DRIVER_INFO;
        InputStream inputStream = getContentWithPOST(json);
        if (inputStream != null){
            // The third argument is DriverId followed by pw, so "7" and "ab" give "7ab" and not
            // "ab7". A null part is concatenated as the text "null".
            parser = new SaveGeneralParser(context, inputStream, DriverId + pw);
        }
    }

    @Override
    public Object getData() {
        if (parser == null) return null;
        return parser.getData(DriverInfo.class);
    }
}
