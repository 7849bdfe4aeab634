/*
 * Posts data to API_STANDBY_CALCEL when constructed and wraps any returned stream in a
 * GeneralParser stored in parser.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

/**
 * 缓呼
 * 
 */

public class CancelReportNet extends BaseNetwork{
	public CancelReportNet(Context context, String data){
		super(context,false);
		url = API_STANDBY_CALCEL;				
		InputStream jsondata = getContentWithPOST(data);
		if (jsondata != null) {
			parser = new GeneralParser(context, jsondata);
		}
	}
	@Override
	public Object getData() {
		return null;
	}

}
