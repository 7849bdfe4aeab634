/*
 * Requests a price by POSTing values to PRICE_Url and parsing the reply into a Price when getData
 * is called. The request is sent inside setData, which the two-argument constructor calls
 * directly.
 */
package com.dranevo.api.sdk.net.passeger.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.Return.Price;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

/**
 * 
 * @name : PriceNet.java 
 * @describe :   获取价格
 */
public class PriceNet extends BaseNetwork {

	public PriceNet(Context context, String valuesString) {
		super(context, false);
		setData(valuesString);
	}
	
	public PriceNet(Context context) {
		super(context, false);
	}
	
   /**
    * Calls the base setData first, then sets url to the price endpoint and POSTs the same values.
    */
   public void setData(String valuesString){
	   super.setData(valuesString);
		url=PRICE_Url;
		InputStream in = getContentWithPOST(valuesString);
		if (in != null) {
			parser = new GeneralParser(context, in);
		}
	}

	@Override
	public Object getData() {
		return parser.getData(Price.class);
	}

}
