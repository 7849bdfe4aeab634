/*
 * Submits an order evaluation by POSTing postData to ORDER_EVALUATE_Url during construction, and
 * getData parses the reply into the generic Result.
 */
package com.dranevo.api.sdk.net.passeger.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.base.Result;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

public class OrderEvaluateNet extends BaseNetwork {


    public OrderEvaluateNet(Context context, String postData) {
        super(context, false);
        url = ORDER_EVALUATE_Url;

        InputStream is = getContentWithPOST(postData);
        // parser is built only when the POST returns a stream.
        if (is != null)
            this.parser = new GeneralParser(context, is);
    }

    @Override
    public Object getData() {
        return this.parser.getData(Result.class);
    }

}
