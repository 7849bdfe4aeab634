/*
 * POSTs the caller's data to VERIFYTOKEN_Url inside the constructor, and getData later maps the
 * parsed reply to a Token model.
 */
package com.dranevo.api.sdk.net.official.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.Token;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

/**
 * @功能描述 Token 验证服务
 */
public class TokenNet extends BaseNetwork {
	public TokenNet(Context context, String data) {
		super(context, false);
		url = VERIFYTOKEN_Url;
		InputStream inStream = getContentWithPOST(data);
		if (inStream != null){
			parser = new GeneralParser(context, inStream);
		}
	}
	
	@Override
	public Object getData() {
		// Null if no reply stream came back and so no parser exists.
		if(parser == null)
			return null;
		
		return parser.getData(Token.class);
	}
}
