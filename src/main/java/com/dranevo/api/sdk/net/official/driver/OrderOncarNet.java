/*
 * POSTs the caller's data to order_oncar during construction and keeps any reply in the inherited
 * parser.
 */
package com.dranevo.api.sdk.net.official.driver;

import android.content.Context;

import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

public class OrderOncarNet extends BaseNetwork {

	public OrderOncarNet(Context context, String data) {
		super(context, false);
		url = order_oncar;
		InputStream inStream = getContentWithPOST(data);
		if (inStream != null) {
			parser = new GeneralParser(context, inStream);
		}
	}

	@Override
	public Object getData() {
		// Nothing is mapped from the reply, so this always returns null.
		return null;
	}

}
