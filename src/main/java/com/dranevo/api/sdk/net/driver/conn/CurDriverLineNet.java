/*
 * Sends the given JSON by POST to the current-driver-line endpoint while the object is being
 * built. Any reply stream is wrapped in a GeneralParser so that getData can map it to
 * CurDriverLine.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.returns.CurDriverLine;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

/**
 * 司机当前的线路
 */
public class CurDriverLineNet extends BaseNetwork {

    public CurDriverLineNet(Context context, String json) {
        super(context, false);
        url = API_CUR_DRIVER_LINE;
        InputStream inputStream = getContentWithPOST(json);
        if (inputStream != null){
            parser = new GeneralParser(context, inputStream);
        }
    }

    @Override
    public Object getData() {
        // If the POST produced no stream, parser was never assigned, so null is returned instead
        // of a CurDriverLine.
        if (parser == null) return null;
        return parser.getData(CurDriverLine.class);
    }
}
