/*
 * Sends the given JSON by POST to the API_ACTION_ASSIGN endpoint as soon as it is constructed, and
 * keeps a GeneralParser over any reply stream.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

/**
 * 司机取消抢单（终止分发）
 */
public class DistributeCancelNet extends BaseNetwork {

    public DistributeCancelNet(Context context, String json) {
        super(context, false);
        url = API_ACTION_ASSIGN;
        InputStream inputStream = getContentWithPOST(json);
        if (inputStream != null){
            parser = new GeneralParser(context, inputStream);
        }
    }

    @Override
    public Object getData() {
        // Returns null in every case, with or without a reply, so this class only issues the
        // request.
        return null;
    }
}
