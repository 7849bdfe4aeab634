/*
 * Sends the given JSON by POST to the dispatch-ids endpoint while the object is being built. Any
 * reply stream is kept in a GeneralParser so that getData can map it to DispatchIds.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.returns.DispatchIds;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

/**
 * 获取分发中的订单
 */
public class DispatchIdsNet extends BaseNetwork {

    public DispatchIdsNet(Context context, String json) {
        super(context, false);
        url = API_DISPATCH_IDS;
        InputStream inputStream = getContentWithPOST(json);
        if (inputStream != null){
            parser = new GeneralParser(context, inputStream);
        }
    }

    @Override
    public Object getData() {
        // If the POST returned no stream, no parser exists, and the result is null rather than
        // DispatchIds.
        if (parser == null) return null;
        return parser.getData(DispatchIds.class);
    }
}
