/*
 * Loads the full order list by POSTing postData to MYORDER_Url when constructed, and getData
 * parses the reply into MyOrders.
 */
package com.dranevo.api.sdk.net.passeger.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.Return.MyOrderList.MyOrders;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

//获取全部订单列表
public class MyOrderNet extends BaseNetwork {

    public MyOrderNet(Context context, String postData) {
        super(context, false);
        url = MYORDER_Url;

        InputStream is = getContentWithPOST(postData);
        // Only a returned stream yields a parser for getData to use.
        if (is != null)
            this.parser = new GeneralParser(context, is);
    }

    @Override
    public Object getData() {
        return this.parser.getData(MyOrders.class);
    }
}
