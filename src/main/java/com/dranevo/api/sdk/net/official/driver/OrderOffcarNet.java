package com.dranevo.api.sdk.net.official.driver;

import android.content.Context;

import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

public class OrderOffcarNet extends BaseNetwork{

	/**
	 * POSTs the caller's data to order_offcar on construction and holds any reply in a
	 * GeneralParser.
	 */
	public OrderOffcarNet(Context context, String data) {
		super(context, false);
		url = order_offcar;
		InputStream inStream = getContentWithPOST(data);
		if (inStream != null){
			parser = new GeneralParser(context, inStream);
		}
	}
	
	@Override
	public Object getData() {
		// No model is taken from the reply, so this always returns null.
		return null;
	}
}
