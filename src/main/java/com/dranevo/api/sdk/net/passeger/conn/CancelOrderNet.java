/*
 * Cancels an order by POSTing postData to ORDER_CANCEL_Url in setData and mapping the reply to the
 * CancelOrder model. The constructor either runs that at once or defers it.
 */
package com.dranevo.api.sdk.net.passeger.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.CancelOrder;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

public class CancelOrderNet extends BaseNetwork{

    public CancelOrderNet(Context context, String postData) {
        super(context, false);
        setData(postData);
    }

    /**
     * No request is made until setData is called.
     */
    public CancelOrderNet(Context context) {
        super(context, false);
    }

    @Override
    public void setData(String postData) {
        super.setData(postData);
        url = ORDER_CANCEL_Url;

        // A null stream leaves any earlier parser in place, so getData may read a previous reply.
        InputStream is = getContentWithPOST(postData);
        if (is != null)
            parser = new GeneralParser(context, is);
    }

    @Override
    public Object getData() {
        return parser.getData(CancelOrder.class);
    }
}
