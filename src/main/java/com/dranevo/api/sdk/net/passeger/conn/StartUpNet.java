/*
 * Performs the startup call: setData POSTs values to STARTUP_Url, and getData parses the reply
 * through the shared parser. The values constructor calls setData directly, while the context-only
 * constructor leaves that call to the caller.
 */
package com.dranevo.api.sdk.net.passeger.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.CancelOrder;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

/**
 * @类名 ： StartUpNet.java
 */
public class StartUpNet extends BaseNetwork {

	public StartUpNet(Context context, String valuesString) {
		super(context, false);
		setData(valuesString);
	}
	
	public StartUpNet(Context context) {
		super(context, false);
	}

	@Override
	public void setData(String valuesString) {
		super.setData(valuesString);
		url = STARTUP_Url;
		InputStream in = getContentWithPOST(valuesString);
		if (in != null) {
			parser = new GeneralParser(context, in);
		}
	}
	
	@Override
	public Object getData() {
		return parser.getData(CancelOrder.class);
	}

}
