/*
 * Sends the given JSON by POST to TOKEN_Url while the object is being built. Any reply stream is
 * wrapped in a GeneralParser so that getData can map it to Token.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.Token;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

/**
 * 根据JSON获取Token
 */
public class TokenNet extends BaseNetwork {

    public TokenNet(Context context , String json){
        super(context, false);
        url = TOKEN_Url;
        InputStream inputStream = getContentWithPOST(json);
        if (inputStream != null){
            parser = new GeneralParser(context, inputStream);
        }
    }

    @Override
    public Object getData() {
        if (parser == null) return null;
        // If the POST returned no stream, there is no parser, and the result is null instead of a
        // Token.
        return parser.getData(Token.class);
    }
}
