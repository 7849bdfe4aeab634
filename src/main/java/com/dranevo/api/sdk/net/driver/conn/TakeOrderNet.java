/*
 * Sends the given JSON by POST to the order-take endpoint while the object is being built. Any
 * reply stream is wrapped in a GeneralParser so that getData can map it to TakeOrder.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.returns.TakeOrder;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

public class TakeOrderNet extends BaseNetwork {

    public TakeOrderNet(Context context, String json) {
        super(context, false);
        url = API_ORDER_TAKE;
        InputStream inputStream = getContentWithPOST(json);
        if (inputStream != null){
            parser = new GeneralParser(context, inputStream);
        }
    }

    @Override
    public Object getData() {
        // A null stream from the POST means no parser exists, so null is returned instead of a
        // TakeOrder.
        if (parser == null) return null;
        return parser.getData(TakeOrder.class);
    }
}
