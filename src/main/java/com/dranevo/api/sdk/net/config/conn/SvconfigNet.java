/*
 * Posts data to the SVCONFIG_Url endpoint during construction. getData decodes the response as
 * Svconfigs, or returns null if none arrived.
 */
package com.dranevo.api.sdk.net.config.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.comm.returns.Svconfigs;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

public class SvconfigNet extends BaseNetwork {

	public SvconfigNet(Context context, String data) {
		super(context,false);
		url = SVCONFIG_Url;
		InputStream jsonData = getContentWithPOST(data);
		if (jsonData != null) {
			parser = new GeneralParser(context, jsonData);
		}
	}

	@Override
	public Object getData() {
		
		// Only set when getContentWithPOST returned a stream; otherwise there is nothing to
		// decode.
		if(parser == null){
			return null;
		}
		
		return parser.getData(Svconfigs.class);
	}

}
