/*
 * POSTs the caller's data to order_arrive while the object is built, keeping any reply in the
 * inherited parser.
 */
package com.dranevo.api.sdk.net.official.driver;

import android.content.Context;

import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

public class OrderArriveNet extends BaseNetwork{

	public OrderArriveNet(Context context,String data) {
		super(context,false);
		url = order_arrive;
		InputStream inStream = getContentWithPOST(data);
		if (inStream != null){
			parser = new GeneralParser(context, inStream);
		}
	}

	@Override
	public Object getData() {
		// No result model is mapped here, so this always returns null.
		return null;
	}
}
