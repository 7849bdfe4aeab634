/*
 * Posts data to V_COMMCODE_Url during construction. getData decodes the reply as CommCode.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.returns.CommCode;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

public class CommCodeNet extends BaseNetwork {

	public CommCodeNet(Context context, String data) {
		super(context,false);
		url = V_COMMCODE_Url;
		InputStream jsonData = getContentWithPOST(data);
		if (jsonData != null) {
			parser = new GeneralParser(context, jsonData);
		}
	}

	@Override
	public Object getData() {
		
		// No response stream means no parser was built, so null is returned.
		if(parser == null){
			return null;
		}
		
		return parser.getData(CommCode.class);
	}
}
