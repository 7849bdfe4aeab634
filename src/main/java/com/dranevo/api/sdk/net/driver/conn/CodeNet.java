/*
 * Sends data by POST to V_CODE_Url when constructed. getData decodes the reply as Code.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.Return.Code;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

public class CodeNet extends BaseNetwork {

	public CodeNet(Context context, String data) {
		super(context,false);
		url = V_CODE_Url;
		InputStream jsonData = getContentWithPOST(data);
		if (jsonData != null) {
			parser = new GeneralParser(context, jsonData);
		}
	}

	@Override
	public Object getData() {
		
		// A null stream from getContentWithPOST leaves parser unset, giving null here.
		if(parser == null){
			return null;
		}
		
		return parser.getData(Code.class);
	}

}
