/*
 * Requests a verification code by POSTing postData to V_CODE_Url during construction, and reads
 * the reply as a Code.
 */
package com.dranevo.api.sdk.net.passeger.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.Return.Code;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

//获取验证码
public class CodeNet extends BaseNetwork {

    public CodeNet(Context context, String postData) {
        super(context, false);
        url = V_CODE_Url;

        InputStream is = getContentWithPOST(postData);
        if (is != null)
            this.parser = new GeneralParser(context, is);
    }

    @Override
    public Object getData() {
        // Returns null rather than parsing when the POST produced no stream, so callers must
        // handle a null result.
        if (this.parser == null) {
            return null;
        }
        return this.parser.getData(Code.class);
    }

}
