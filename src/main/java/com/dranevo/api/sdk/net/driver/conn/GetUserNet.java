/*
 * Sends the given JSON by POST to GETINFO_Url while the object is being built. Any reply stream is
 * wrapped in a GeneralParser so that getData can map it to UserBuild.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.UserBuild;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

/**
 * 根据JSON获取用户信息
 */
public class GetUserNet extends BaseNetwork {

    public GetUserNet(Context context , String json){
        super(context, false);
        url = GETINFO_Url;
        InputStream inputStream = getContentWithPOST(json);
        if (inputStream != null){
            parser = new GeneralParser(context, inputStream);
        }
    }

    @Override
    public Object getData() {
        // A missing reply stream leaves parser null, so null is returned instead of a UserBuild.
        if (parser == null) return null;
        return parser.getData(UserBuild.class);
    }
}
