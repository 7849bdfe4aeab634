/*
 * POSTs the caller's data to order_srvstatus inside the constructor, keeping any reply in the
 * inherited parser.
 */
package com.dranevo.api.sdk.net.official.driver;

import android.content.Context;

import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

public class OrderSrvstatusNet extends BaseNetwork{
	public OrderSrvstatusNet(Context context,String data) {
		super(context,false);
		url = order_srvstatus;
		InputStream inStream = getContentWithPOST(data);
		if (inStream != null){
			parser = new GeneralParser(context, inStream);
		}
	}
	
	@Override
	public Object getData() {
		// No model is read from the reply, so this always returns null.
		return null;
	}
}
