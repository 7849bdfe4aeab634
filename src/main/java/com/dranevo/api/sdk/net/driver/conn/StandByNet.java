/*
 * Sends the given JSON by POST to the standby endpoint as soon as it is constructed, and keeps a
 * GeneralParser over any reply stream.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

/**
 * 司机更新心跳
 */
public class StandByNet extends BaseNetwork {

    public StandByNet(Context context, String json) {
        super(context, false);
        url = API_STANDBY;
        InputStream inputStream = getContentWithPOST(json);
        if (inputStream != null){
            parser = new GeneralParser(context, inputStream);
        }
    }

    @Override
    public Object getData() {
        // Always returns null regardless of the reply, so this class only sends the request.
        return null;
    }
}
