/*
 * Fetches usable sales by POSTing values to USABLESALE_Url and parsing the reply into a
 * UsableSale. setData sends the request, either from the two-argument constructor or when the
 * caller invokes it after the context-only constructor.
 */
package com.dranevo.api.sdk.net.passeger.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.Return.UsableSale;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

/**
 * @类名 ： UsableSaleNet.java
 */
public class UsableSaleNet extends BaseNetwork {

	public UsableSaleNet(Context context, String valuesString) {
		super(context, false);
		setData(valuesString);
	}

	public UsableSaleNet(Context context) {
		super(context, false);
	}

	/**
	 * The base setData runs first, then url is set and the POST sent.
	 */
	public void setData(String valuesString){
		super.setData(valuesString);
		url=USABLESALE_Url;
		InputStream in = getContentWithPOST(valuesString);
		if (in != null) {
			parser = new GeneralParser(context, in);
		}
	}
	
	@Override
	public Object getData() {
		return parser.getData(UsableSale.class);
	}

}
