/*
 * Posts data to API_ACTION_ON when constructed and holds a GeneralParser over the reply if a
 * stream came back.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

/**
 * 指派
 * 
 */

public class AssianNet extends BaseNetwork{
	public AssianNet(Context context, String data){
		super(context,false);
		url = API_ACTION_ON;				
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
