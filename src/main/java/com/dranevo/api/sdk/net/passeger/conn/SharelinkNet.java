/*
 * Loads share-guide data: the constructor POSTs values to SHARELINK_Url, and getData parses the
 * reply into a Sharelink. The request is made once, when the object is built.
 */
package com.dranevo.api.sdk.net.passeger.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.Return.Sharelink;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

/**
 * @类名 ： SharelinkNet.java
 * @功能概要： 分享引导页
 */
public class SharelinkNet extends BaseNetwork {

	public SharelinkNet(Context context, String valuesString) {
		super(context, false); 
		url=SHARELINK_Url;
		InputStream in = getContentWithPOST(valuesString);
		if (in != null) {
			parser = new GeneralParser(context, in);
		}
	}
	
	@Override
	public Object getData() {
		return parser.getData(Sharelink.class);
	}

}
