/*
 * POSTs postData to MYORDER_Unfini_Url during construction, and getData reads the reply into
 * MyOrders, the same model MyOrderNet uses for its own endpoint.
 */
package com.dranevo.api.sdk.net.passeger.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.Return.MyOrderList.MyOrders;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

//获取未完结订单
//MyOrderNet是获取全部订单列表
public class MyOrderNet_Unfini extends BaseNetwork {

    public MyOrderNet_Unfini(Context context, String postData) {
        super(context, false);
        url = MYORDER_Unfini_Url;

        InputStream is = getContentWithPOST(postData);
        // No stream means no parser is set by this class.
        if (is != null)
            this.parser = new GeneralParser(context, is);
    }

    @Override
    public Object getData() {
        return this.parser.getData(MyOrders.class);

    }
}
