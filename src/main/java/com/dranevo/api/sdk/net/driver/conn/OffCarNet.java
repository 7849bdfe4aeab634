/*
 * Sends the given JSON by POST to the off-action endpoint as soon as it is constructed, and keeps
 * a GeneralParser over any reply stream.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

/**
 * 乘客下车
 */
public class OffCarNet extends BaseNetwork {

    public OffCarNet(Context context, String json) {
        super(context, false);
        url = API_ACTION_OFF;
        InputStream inputStream = getContentWithPOST(json);
        if (inputStream != null){
            parser = new GeneralParser(context, inputStream);
        }
    }

    @Override
    public Object getData() {
        // Always returns null, whether or not a reply arrived, so this class only issues the
        // request.
        return null;
    }
}
