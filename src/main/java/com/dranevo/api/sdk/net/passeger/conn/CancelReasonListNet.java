/*
 * Fetches a list of reasons through setData, which POSTs to CANCEL_REASON_Url. getData parses the
 * reply as a CancelReasonList using the parser that the most recent successful stream produced.
 */
package com.dranevo.api.sdk.net.passeger.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.Return.CancelReasonList;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

public class CancelReasonListNet extends BaseNetwork {

    /**
     * 获取取消、拒绝列表
     */
    public CancelReasonListNet(Context context, String postData) {
        super(context, false);
        setData(postData);
    }


    /**
     * Defers the POST, so setData has to be called before getData can use parser.
     */
    public CancelReasonListNet(Context context) {
        super(context, false);
    }

    @Override
    public void setData(String postData) {
        super.setData(postData);
        // Assigned on every setData call, after super.setData and before the request is issued.
        url = CANCEL_REASON_Url;

        InputStream is = getContentWithPOST(postData);
        if (is != null)
            this.parser = new GeneralParser(context, is);
    }


    @Override
    public Object getData() {
        return this.parser.getData(CancelReasonList.class);
    }

}
