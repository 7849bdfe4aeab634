/*
 * Logs in by POSTing postData to LOGIN_Url inside the constructor, and getData parses the reply as
 * a Login.
 */
package com.dranevo.api.sdk.net.passeger.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.Return.Login;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

//登录
public class LoginNet extends BaseNetwork {

    public LoginNet(Context context, String postData) {
        super(context, false);
        url = LOGIN_Url;

        InputStream is = getContentWithPOST(postData);
        // parser is unassigned here when no stream is returned.
        if (is != null)
            this.parser = new GeneralParser(context, is);
    }

    @Override
    public Object getData() {
        return this.parser.getData(Login.class);
    }
}
