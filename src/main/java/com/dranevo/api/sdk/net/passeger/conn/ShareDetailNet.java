/*
 * Retrieves share details by POSTing values to SHARE_DETAIL_Url and parsing the reply into a
 * ShareDetail. The request happens in setData, which either the two-argument constructor calls or
 * the caller invokes after using the context-only constructor.
 */
package com.dranevo.api.sdk.net.passeger.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.Return.ShareDetail;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

/**
 * @类名 ： ShareDetailNet.java
 */
public class ShareDetailNet extends BaseNetwork {

	public ShareDetailNet(Context context, String valuesString) {
		super(context, false); 
		setData(valuesString);
	}

	public ShareDetailNet(Context context) {
		super(context, false);
	}
	
	/**
	 * The base setData runs before url is set and the POST is made, and parser is built only for a
	 * non-null stream.
	 */
	public void setData(String valuesString){
		super.setData(valuesString);
		url=SHARE_DETAIL_Url;
		InputStream in = getContentWithPOST(valuesString);
		if (in != null) {
			parser = new GeneralParser(context, in);
		}
		
	}
	
	@Override
	public Object getData() {
		return parser.getData(ShareDetail.class);
	}

}
