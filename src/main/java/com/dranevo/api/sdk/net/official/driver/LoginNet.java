package com.dranevo.api.sdk.net.official.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.official.driver.Login;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

/**
 * Official driver login with phone and SMS code; the reply carries uid and access_token.
 */
public class LoginNet extends BaseNetwork {

	public LoginNet(Context context, String data) {
		super(context, false);
		url = OFFICIAL_LOGIN_Url;
		// The request is sent while the object is built. With no stream, parser stays null and
		// getData returns null.
		InputStream inStream = getContentWithPOST(data);
		if (inStream != null) {
			parser = new GeneralParser(context, inStream);
		}
	}

	@Override
	public Object getData() {
		if (parser == null)
			return null;

		return parser.getData(Login.class);
	}
}
