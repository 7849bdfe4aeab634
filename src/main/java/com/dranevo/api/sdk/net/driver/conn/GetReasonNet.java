/*
 * Sends the given JSON by POST to the cancel-reason endpoint while the object is being built. Any
 * reply is read through a SaveGeneralParser keyed by DriverId and pw, and getData maps it to
 * ReasonList.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.returns.ReasonList;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.SaveGeneralParser;

import java.io.InputStream;

/**
 * 取消原因
 */
public class GetReasonNet extends BaseNetwork {

    public GetReasonNet(Context context, String json, String pw, String DriverId) {
        super(context, false);
        url = API_CANCEL_REASON;
        InputStream inputStream = getContentWithPOST(json);
        if (inputStream != null){
            // The key string is DriverId first and pw second. For example, "7" and "ab" give
            // "7ab", and a null argument contributes the text "null".
            parser = new SaveGeneralParser(context, inputStream, DriverId + pw);
        }
    }

    @Override
    public Object getData() {
        if (parser == null) return null;
        return parser.getData(ReasonList.class);
    }
}
