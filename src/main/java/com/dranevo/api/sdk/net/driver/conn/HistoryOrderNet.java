/*
 * Sends the given JSON by POST to the order-history endpoint while the object is being built. Any
 * reply stream is wrapped in a GeneralParser so that getData can map it to DispatchOrder.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.returns.DispatchOrder;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

/**
 * 获取历史订单
 */
public class HistoryOrderNet extends BaseNetwork {

    public HistoryOrderNet(Context context, String json) {
        super(context, false);
        url = API_ORDER_HISTORY_;
        InputStream inputStream = getContentWithPOST(json);
        if (inputStream != null){
            parser = new GeneralParser(context, inputStream);
        }
    }

    @Override
    public Object getData() {
        // No reply stream means no parser, so the caller gets null rather than a DispatchOrder.
        if (parser == null) return null;
        return parser.getData(DispatchOrder.class);
    }
}
