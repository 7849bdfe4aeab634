/*
 * Sends the given JSON by POST to the finish-action endpoint as soon as it is constructed, and
 * keeps a GeneralParser over any reply stream.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

/**
 * 司机确认送达
 */
public class FinishCarNet extends BaseNetwork {

    public FinishCarNet(Context context, String json) {
        super(context, false);
        url = API_ACTION_FINISH;
        InputStream inputStream = getContentWithPOST(json);
        if (inputStream != null){
            parser = new GeneralParser(context, inputStream);
        }
    }

    @Override
    public Object getData() {
        // Returns null whatever the reply was, so this class only performs the request.
        return null;
    }
}
