/*
 * POSTs the caller's data to order_settrip when built, keeping any reply in a GeneralParser.
 */
package com.dranevo.api.sdk.net.official.driver;

import android.content.Context;

import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

public class OrderSettripNet extends BaseNetwork{
	public OrderSettripNet(Context context,String data) {
		super(context,false);
		url = order_settrip;
		InputStream inStream = getContentWithPOST(data);
		if (inStream != null){
			parser = new GeneralParser(context, inStream);
		}
	}

	@Override
	public Object getData() {
		// The reply is not turned into a model, so this always returns null.
		return null;
	}
}
