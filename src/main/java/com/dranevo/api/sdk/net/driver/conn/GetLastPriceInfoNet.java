/*
 * Sends the given JSON by POST to the last-price endpoint while the object is being built. Any
 * reply stream is wrapped in a GeneralParser so that getData can map it to MeteredNewPrice.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.order_autoprice.MeteredNewPrice;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

/**
 * 获取最后的实际费用
 */
public class GetLastPriceInfoNet extends BaseNetwork {

    public GetLastPriceInfoNet(Context context, String json) {
        super(context, false);
        url = API_GET_LAST_PRICE;
        InputStream inputStream = getContentWithPOST(json);
        if (inputStream != null){
            parser = new GeneralParser(context, inputStream);
        }
    }

    @Override
    public Object getData() {
        // Without a reply stream there is no parser, so the caller receives null instead of a
        // MeteredNewPrice.
        if (parser == null) return null;
        return parser.getData(MeteredNewPrice.class);
    }
}
