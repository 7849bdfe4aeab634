/*
 * Sends the given JSON by POST to the outline-pay action endpoint as soon as it is constructed,
 * and keeps a GeneralParser over any reply stream.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

/**
 * 订单结束后，司机线下到账
 */
public class OutLinePayNet extends BaseNetwork {

    public OutLinePayNet(Context context, String json) {
        super(context, false);
        url = API_ACTION_OUTLINE_PAY;
        InputStream inputStream = getContentWithPOST(json);
        if (inputStream != null){
            parser = new GeneralParser(context, inputStream);
        }
    }

    @Override
    public Object getData() {
        // Returns null in every case, reply or not, so this class only performs the request.
        return null;
    }
}
