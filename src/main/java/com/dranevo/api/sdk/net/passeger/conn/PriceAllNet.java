/*
 * Fetches prices by POSTing the caller's values to V_ALL_URL and parsing the reply into a
 * PriceAll. The constructor that takes values sends the request at once, while the context-only
 * constructor waits for setData.
 */
package com.dranevo.api.sdk.net.passeger.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.Return.PriceAll;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

/**
 * 
 * @name : PriceAllNet.java 
 * @describe :   获取价格
 */
public class PriceAllNet extends BaseNetwork {

	public PriceAllNet(Context context, String valuesString) {
		super(context, false);
		setData(valuesString);
	}

	public PriceAllNet(Context context) {
		super(context, false);
	}
	
	public void setData(String valuesString){
		super.setData(valuesString);
		url=V_ALL_URL;
		// If no stream returns, parser is never assigned and there is nothing to parse.
		InputStream in = getContentWithPOST(valuesString);
		if (in != null) {
			parser = new GeneralParser(context, in);
		}
	}

	@Override
	public Object getData() {
		return parser.getData(PriceAll.class);
	}

}
