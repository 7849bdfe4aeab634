/*
 * Deletes an order by POSTing postData to ORDER_DELETE_Url in the constructor, and getData reads
 * the reply as the generic Result model.
 */
package com.dranevo.api.sdk.net.passeger.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.base.Result;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

/**
 * 删除订单
 */
public class OrderDeleteNet extends BaseNetwork {


    public OrderDeleteNet(Context context, String postData) {
        super(context, false);
        url = ORDER_DELETE_Url;

        InputStream is = getContentWithPOST(postData);
        // Without a stream, this class creates no parser.
        if (is != null)
            this.parser = new GeneralParser(context, is);
    }

    @Override
    public Object getData() {
        return this.parser.getData(Result.class);
    }
}
