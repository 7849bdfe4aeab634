/*
 * Sends data by POST to API_BANKLOGIN when built and holds a GeneralParser over a non-null reply.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

public class BankLoginNet extends BaseNetwork{

	public BankLoginNet(Context context,String data) {
		super(context, false);
		url = API_BANKLOGIN;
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
