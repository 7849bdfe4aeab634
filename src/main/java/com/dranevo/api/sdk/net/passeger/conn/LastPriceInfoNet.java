/*
 * Fetches price information for the last order through setData, which POSTs postData to
 * LAST_PRICE_INFO. getData parses whatever reply the current parser holds as LastPriceInfo.
 */
package com.dranevo.api.sdk.net.passeger.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.Return.LastPriceInfo;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

//获取最后一条订单的价格消息
public class LastPriceInfoNet extends BaseNetwork {


    public LastPriceInfoNet(Context context, String postData) {
        super(context, false);
        setData(postData);
    }

    /**
     * Skips the request; setData must be called before getData.
     */
    public LastPriceInfoNet(Context context) {
        super(context, false);
    }

    @Override
    public void setData(String postData) {
        super.setData(postData);
        // The endpoint is set before getContentWithPOST is invoked.
        url = LAST_PRICE_INFO;

        InputStream is = getContentWithPOST(postData);
        // A stream is needed for a new parser, and a failed call keeps any previous one.
        if (is != null)
            this.parser = new GeneralParser(context, is);
    }

    @Override
    public Object getData() {
        return parser.getData(LastPriceInfo.class);
    }
}
