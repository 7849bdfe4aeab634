/*
 * Sends the given JSON by POST to the distribute-list endpoint while the object is being built.
 * Any reply stream is wrapped in a GeneralParser so that getData can map it to DistributeList.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.returns.DistributeList;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

/**
 * 获取分发订单
 */
public class DistributeListNet extends BaseNetwork {

    public DistributeListNet(Context context, String json) {
        super(context, false);
        url = API_DISTRIBUTE_lIST;
        InputStream inputStream = getContentWithPOST(json);
        if (inputStream != null){
            parser = new GeneralParser(context, inputStream);
        }
    }

    @Override
    public Object getData() {
        // A null stream from the POST means no parser was created, so null comes back instead of a
        // DistributeList.
        if (parser == null) return null;
        return parser.getData(DistributeList.class);
    }
}
