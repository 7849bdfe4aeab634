/*
 * Requests data from tc_info while constructing, keeping a GeneralParser over the reply that
 * getData converts into a TcInfo.
 */
package com.dranevo.api.sdk.net.official.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.official.driver.returns.TcInfo;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

public class TcInfoNet extends BaseNetwork{
	public TcInfoNet(Context context, String data) {
		super(context, false);
		url = tc_info;
		InputStream inStream = getContentWithPOST(data);
		if (inStream != null){
			parser = new GeneralParser(context, inStream);
		}
	}
	
	@Override
	public Object getData() {
		// Returns null when the POST gave back no stream.
		if(parser == null)
			return null;
		
		return parser.getData(TcInfo.class);
	}
}
