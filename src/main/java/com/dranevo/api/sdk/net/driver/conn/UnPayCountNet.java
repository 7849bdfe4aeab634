/*
 * Sends the given JSON by POST to the unpaid-count endpoint while the object is being built. Any
 * reply stream is wrapped in a GeneralParser so that getData can map it to UnPayList.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.returns.UnPayList;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

/**
 * 获取未支付订单数
 */
public class UnPayCountNet extends BaseNetwork {

    public UnPayCountNet(Context context, String json) {
        super(context, false);
        url = API_UNPAY_COUNT;
        InputStream inputStream = getContentWithPOST(json);
        if (inputStream != null){
            parser = new GeneralParser(context, inputStream);
        }
    }

    @Override
    public Object getData() {
        if (parser == null) return null;
        // Without a reply stream, parser stays null, so null is returned instead of an UnPayList.
        return parser.getData(UnPayList.class);
    }
}
