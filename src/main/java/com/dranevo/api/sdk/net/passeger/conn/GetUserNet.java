/*
 * Loads the combined user information after login. setData POSTs postData to GETINFO_Url, and
 * getData turns the reply into a User; either the constructor or the caller triggers setData.
 */
package com.dranevo.api.sdk.net.passeger.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.Return.User;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

//登录后综合信息
public class GetUserNet extends BaseNetwork {



    public GetUserNet(Context context, String postData) {
        super(context, false);
        setData(postData);
    }

    /**
     * Creates the object without any network call, so setData must precede getData.
     */
    public GetUserNet(Context context) {
        super(context, false);
    }

    @Override
    public void setData(String postData) {
        super.setData(postData);
        url = GETINFO_Url;

        InputStream is = getContentWithPOST(postData);
        // A null stream leaves parser as it was before this call.
        if (is != null)
            this.parser = new GeneralParser(context, is);
    }

    @Override
    public Object getData() {
        return this.parser.getData(User.class);
    }

}
