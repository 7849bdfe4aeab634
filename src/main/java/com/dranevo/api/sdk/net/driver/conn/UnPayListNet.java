/*
 * Sends the given JSON by POST to the unpaid-list endpoint while the object is being built. Any
 * reply stream is wrapped in a GeneralParser so that getData can map it to DispatchOrder.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.returns.DispatchOrder;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

/**
 * 获取未支付订单列表
 */
public class UnPayListNet extends BaseNetwork {

    public UnPayListNet(Context context, String json) {
        super(context, false);
        url = API_UNPAY_LIST;
        InputStream inputStream = getContentWithPOST(json);
        if (inputStream != null){
            parser = new GeneralParser(context, inputStream);
        }
    }

    @Override
    public Object getData() {
        if (parser == null) return null;
        // A missing reply stream means no parser was created, so the caller gets null rather than
        // a DispatchOrder.
        return parser.getData(DispatchOrder.class);
    }
}
