/*
 * Sends the given JSON by POST to the current-dispatch endpoint while the object is being built.
 * Any reply stream is wrapped in a GeneralParser so that getData can map it to CurDispathInfo.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.returns.CurDispathInfo;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

/**
 * 司机当前的订单
 */
public class CurDispatchIdNet extends BaseNetwork {

    public CurDispatchIdNet(Context context, String json) {
        super(context, false);
        url = API_CUR_DISPATHCH_ID;
        InputStream inputStream = getContentWithPOST(json);
        if (inputStream != null){
            parser = new GeneralParser(context, inputStream);
        }
    }

    @Override
    public Object getData() {
        // A null stream from the POST leaves parser unset, so callers get null here instead of an
        // exception.
        if (parser == null) return null;
        return parser.getData(CurDispathInfo.class);
    }
}
