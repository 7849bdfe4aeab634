/*
 * Posts data to API_BANKCHANGE_PWD when built and keeps a GeneralParser over any reply in parser.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

public class BankChangPwdNet extends BaseNetwork{

	public BankChangPwdNet(Context context,String data) {
		super(context, false);
		url = API_BANKCHANGE_PWD;
		InputStream jsonData = getContentWithPOST(data);
		if (jsonData != null) {
			parser = new GeneralParser(context, jsonData);
		}
	}

	@Override
	public Object getData() {
		return null;
	}

}
