/*
 * Sends the given JSON by POST to the on-action endpoint as soon as it is constructed, and keeps a
 * GeneralParser over any reply stream.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

/**
 * 乘客上车
 */
public class OnCarNet extends BaseNetwork {

    public OnCarNet(Context context,String json) {
        super(context, false);
        url = API_ACTION_ON;
        InputStream inputStream = getContentWithPOST(json);
        if (inputStream != null){
            parser = new GeneralParser(context, inputStream);
        }
    }

    @Override
    public Object getData() {
        // Always returns null, whether or not a reply arrived, so the class exists only to send
        // the request.
        return null;
    }
}
