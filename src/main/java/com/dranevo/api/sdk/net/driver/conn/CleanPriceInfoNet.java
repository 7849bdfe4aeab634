package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

public class CleanPriceInfoNet extends BaseNetwork{

	/**
	 * The clear price request is sent in the constructor; its reply is only in parser.
	 */
	public CleanPriceInfoNet(Context context,String data) {
		super(context, false);
		url = API_CLEAR_PRICE;
		InputStream jsonData = getContentWithPOST(data);
		if (jsonData != null) {
			parser = new GeneralParser(context, jsonData);
		}
	}

	@Override
	public Object getData() {
		// This always returns null, even when the request succeeded.
		return null;
	}

}
