/*
 * POSTs the given values to WAIT_URL and parses the reply into an OrderWait. A request goes out
 * only when setData runs, either from the two-argument constructor or when the caller invokes it,
 * and getData relies on the parser that call builds.
 */
package com.dranevo.api.sdk.net.passeger.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.Return.OrderWait;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

/**
 * @类名 ： OrderWaitNet.java
 */
public class OrderWaitNet extends BaseNetwork{

	public OrderWaitNet(Context context, String valuesString) {
		super(context, false);
		setData(valuesString);
	}
	public OrderWaitNet(Context context) {
		super(context, false);
	}
	/**
	 * The base setData runs first, then url is pointed at WAIT_URL before the POST, since
	 * getContentWithPOST takes no URL argument.
	 */
	public void setData(String valuesString){
		super.setData(valuesString);
		url=WAIT_URL;
		InputStream in = getContentWithPOST(valuesString);
		if (in != null) {
			parser = new GeneralParser(context, in);
		}
	}

	@Override
	public Object getData() {
		return parser.getData(OrderWait.class);
	}

}
