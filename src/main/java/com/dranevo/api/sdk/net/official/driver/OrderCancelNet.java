/*
 * POSTs the caller's data to the order_redispatch address during construction and keeps any reply
 * in a GeneralParser.
 */
package com.dranevo.api.sdk.net.official.driver;

import android.content.Context;

import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

public class OrderCancelNet extends BaseNetwork {

    public OrderCancelNet(Context context, String data) {
        super(context, false);
        url = order_redispatch;
        InputStream inStream = getContentWithPOST(data);
        if (inStream != null) {
            parser = new GeneralParser(context, inStream);
        }
    }

    @Override
    public Object getData() {
        // No result is mapped for this request, so getData always returns null.
        return null;
    }
}
