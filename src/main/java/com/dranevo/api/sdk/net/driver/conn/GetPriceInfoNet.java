/*
 * Sends the given JSON by POST to the metered-fee endpoint while the object is being built. Any
 * reply stream is wrapped in a GeneralParser so that getData can map it to MeteredPrice.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.order_autoprice.MeteredPrice;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

/**
 * 获取订单计价费用
 */
public class GetPriceInfoNet extends BaseNetwork {

    public GetPriceInfoNet(Context context , String json){
        super(context, false);
        url = API_GET_METEREDFEE;
        InputStream inputStream = getContentWithPOST(json);
        if (inputStream != null){
            parser = new GeneralParser(context, inputStream);
        }
    }

    @Override
    public Object getData() {
        // If the POST produced no stream, parser is still null and so is the result, rather than a
        // MeteredPrice.
        if (parser == null) return null;
        return parser.getData(MeteredPrice.class);
    }
}
