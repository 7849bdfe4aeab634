/*
 * Sends the given JSON by POST to the dispatched-info endpoint while the object is being built.
 * Any reply stream is wrapped in a GeneralParser so that getData can map it to DispatchedInfo.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.returns.DispatchedInfo;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

/**
 * 获取订单分发信息
 */
public class DispatchedInfoNet extends BaseNetwork {

    public DispatchedInfoNet(Context context, String json) {
        super(context, false);
        url = API_DRIVER_dispatched_info;
        InputStream inputStream = getContentWithPOST(json);
        if (inputStream!= null){
            parser = new GeneralParser(context, inputStream);
        }
    }

    @Override
    public Object getData() {
        // This is the same null rule as the sibling classes, written the other way round: only an
        // existing parser yields a DispatchedInfo, and otherwise the method falls through to null.
        if (parser != null){
            return parser.getData(DispatchedInfo.class);
        }
        return null;
    }
}
