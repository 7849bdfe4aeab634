/*
 * Requests a token by POSTing values to TOKEN_Url at construction and parsing the reply into a
 * Token. getData returns null if no response stream came back.
 */
package com.dranevo.api.sdk.net.passeger.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.Token;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

/**
 * @类名 ： TokenNet.java
 */
public class TokenNet extends BaseNetwork {

	public TokenNet(Context context, String valuesString) {
		super(context, false);
		url=TOKEN_Url;
		InputStream in = getContentWithPOST(valuesString);
		if (in != null) {
			parser = new GeneralParser(context, in);
		}
	}



	@Override
	public Object getData() {
		// When the POST returned a null stream, no parser exists and the result is null.
		if(parser == null){
			return null;
		}
		return parser.getData(Token.class);
	}

}
