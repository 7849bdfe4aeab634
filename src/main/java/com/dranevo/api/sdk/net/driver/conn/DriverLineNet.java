/*
 * Sends the given JSON by POST to the driver-line endpoint while the object is being built. Any
 * reply is read through a SaveGeneralParser keyed by DriverId and pw, and getData maps it to
 * DriverLine.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.comm.returns.DriverLine;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.SaveGeneralParser;

import java.io.InputStream;

/**
 * 获取司机线路
 */
public class DriverLineNet extends BaseNetwork {

    public DriverLineNet(Context context, String json, String pw, String DriverId) {
        super(context, false);
        url = API_DRIVER_LINE;
        InputStream inputStream = getContentWithPOST(json);
        if (inputStream != null){
            // The parser receives DriverId concatenated before pw. For example, "7" and "ab"
            // become "7ab", and a null argument becomes the text "null".
            parser = new SaveGeneralParser(context, inputStream, DriverId + pw);
        }
    }

    @Override
    public Object getData() {
        if (parser == null) return null;
        return parser.getData(DriverLine.class);
    }
}
