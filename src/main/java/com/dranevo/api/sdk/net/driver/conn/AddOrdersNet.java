/*
 * Sends data by POST to API_ADD_ORDERS when built and wraps a non-null response in a GeneralParser
 * held in parser.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

public class AddOrdersNet extends BaseNetwork {

	public AddOrdersNet(Context context, String data) {
		super(context,false);
		url = API_ADD_ORDERS;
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
