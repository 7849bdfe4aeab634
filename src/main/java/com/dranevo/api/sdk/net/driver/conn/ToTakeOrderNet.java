/*
 * Sends the given JSON by POST to the near-active-order endpoint while the object is being built.
 * Any reply stream is wrapped in a GeneralParser so that getData can map it to ToTakeOrderList.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.returns.ToTakeOrderList;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

/**
 * 获取可抢订单
 */
public class ToTakeOrderNet extends BaseNetwork {

    public ToTakeOrderNet(Context context, String json) {
        super(context, false);
        url = API_FIND_NEAR_ACTIVE_ORDER;
        InputStream inputStream = getContentWithPOST(json);
        if (inputStream != null){
            parser = new GeneralParser(context, inputStream);
        }
    }

    @Override
    public Object getData() {
        // No reply stream leaves parser unassigned, so the caller receives null rather than a
        // ToTakeOrderList.
        if (parser ==null)
            return null;
        return parser.getData(ToTakeOrderList.class);
    }
}
