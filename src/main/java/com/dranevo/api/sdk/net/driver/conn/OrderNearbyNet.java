/*
 * Sends the given JSON by POST to the nearby-order endpoint while the object is being built. Any
 * reply stream is wrapped in a GeneralParser so that getData can map it to NearbyOrder.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.returns.NearbyOrder;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

/**
 * 获取附近的订单
 */
public class OrderNearbyNet extends BaseNetwork {

    public OrderNearbyNet(Context context, String json){
        super(context, false);
        url = API_ORDER_NEARBY;
        InputStream inputStream = getContentWithPOST(json);
        if (inputStream != null){
            parser = new GeneralParser(context, inputStream);
        }
    }

    @Override
    public Object getData() {
        // With no reply stream, parser is still null, so the result is null instead of a
        // NearbyOrder.
        if (parser == null) return null;
        return parser.getData(NearbyOrder.class);
    }
}
