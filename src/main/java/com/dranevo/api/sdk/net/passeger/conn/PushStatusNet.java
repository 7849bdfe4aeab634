/*
 * Queries message-center status by POSTing values to PUSHSTATUS_URL and parsing the reply into a
 * PushStatus. getData checks for a missing parser and returns null in that case. The parser is
 * built only from a non-null response stream.
 */
package com.dranevo.api.sdk.net.passeger.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.Return.PushStatus;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

/**
 * 
 * @类名 ： PushStatusNet.java
 * @功能概要： 消息中心状态
 */
public class PushStatusNet extends BaseNetwork {

	public PushStatusNet(Context context, String valuesString) {
		super(context, false);
		setData(valuesString);
	}

	public PushStatusNet(Context context) {
		super(context, false);
	}
	
	public void setData(String valuesString){
		super.setData(valuesString);
		url=PUSHSTATUS_URL;
		InputStream in = getContentWithPOST(valuesString);
		if (in != null) {
			parser = new GeneralParser(context, in);
		}
	}
	
	@Override
	public Object getData() {
		// parser is still null if setData never ran after the context-only constructor, or if the
		// POST returned no stream.
		if(parser == null){
			return null;
		}
		return parser.getData(PushStatus.class);
	}

}
