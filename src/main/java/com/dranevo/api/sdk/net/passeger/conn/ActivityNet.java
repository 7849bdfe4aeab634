/*
 * Loads homepage activity content. The request can run in two ways: the two-argument constructor
 * calls setData at once, or a caller builds the object and calls setData itself. After that,
 * getData reads the parsed reply as an ActivityContent.
 */
package com.dranevo.api.sdk.net.passeger.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.Return.ActivityContent;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

/**
 * 首页活动页面
 */
public class ActivityNet extends BaseNetwork {


    public ActivityNet(Context context, String postData) {
        super(context, false);
        setData(postData);
    }

    /**
     * Sends nothing, so setData must run before getData.
     */
    public ActivityNet(Context context) {
        super(context, false);
    }

    @Override
    public void setData(String postData) {
        super.setData(postData);
        // The endpoint is fixed after super.setData and before getContentWithPOST runs.
        url = ACTIVITY_Url;

        InputStream is = getContentWithPOST(postData);
        if (is != null)
            parser = new GeneralParser(context, is);
    }

    @Override
    public Object getData() {
        return parser.getData(ActivityContent.class);
    }
}
