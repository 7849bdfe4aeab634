/*
 * Submits an order change: the only constructor POSTs postData to ORDER_CHANGE_Url immediately,
 * and getData parses the reply into a ChangeOrderId.
 */
package com.dranevo.api.sdk.net.passeger.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.Return.ChangeOrderId;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

//修改订单
public class ChangeOrderSubmitNet extends BaseNetwork {

    public ChangeOrderSubmitNet(Context context, String postData) {
        super(context, false);
        url = ORDER_CHANGE_Url;

        InputStream is = getContentWithPOST(postData);
        // Without a stream, parser stays unassigned here, so getData then has nothing from this
        // request to read.
        if (is != null)
            this.parser = new GeneralParser(context, is);
    }

    @Override
    public Object getData() {
        return this.parser.getData(ChangeOrderId.class);

    }
}
