/*
 * Requests user details from user_getinfo at construction, and getData converts the GeneralParser
 * output to a UserGetinfo, or returns null when the POST produced no stream.
 */
package com.dranevo.api.sdk.net.official.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.official.driver.returns.UserGetinfo;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

public class UserGetinfoNet extends BaseNetwork {

	public UserGetinfoNet(Context context, String data) {
		super(context, false);
		url = user_getinfo;
		// The request runs synchronously here, so the reply is ready to read once the constructor
		// returns.
		InputStream inStream = getContentWithPOST(data);
		if (inStream != null){
			parser = new GeneralParser(context, inStream);
		}
	}

	@Override
	public Object getData() {
		if(parser == null)
			return null;
		
		return parser.getData(UserGetinfo.class);
	}
	
}
