/*
 * Fetches order details through setData, which POSTs postData to ORDER_DETAIL_Url. getData parses
 * the reply as OrderDetails, and the request runs from the two-argument constructor or from an
 * explicit setData call.
 */
package com.dranevo.api.sdk.net.passeger.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.Return.OrderDetails;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

//获取订单详情
public class OrderDetailNet extends BaseNetwork {

    public OrderDetailNet(Context context, String postData) {
        super(context, false);
        setData(postData);
    }

    /**
     * Sends nothing until setData is called.
     */
    public OrderDetailNet(Context context) {
        super(context, false);
    }

    @Override
    public void setData(String postData) {
        super.setData(postData);
        url = ORDER_DETAIL_Url;

        InputStream is = getContentWithPOST(postData);
        // Each successful reply replaces parser, and a null stream keeps the earlier one.
        if (is != null)
            this.parser = new GeneralParser(context, is);
    }

    @Override
    public Object getData() {
        return this.parser.getData(OrderDetails.class);
    }

}
