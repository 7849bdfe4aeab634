/*
 * POSTs data to the OFFICIAL_UTILS_TIME address during construction, and getData maps the parsed
 * reply to an Svconfig, or null when no stream came back.
 */
package com.dranevo.api.sdk.net.official.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.official.driver.returns.Svconfig;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

public class SvconfigNet extends BaseNetwork {

	public SvconfigNet(Context context, String data) {
		super(context, false);
		url = OFFICIAL_UTILS_TIME;
		InputStream inStream = getContentWithPOST(data);
		if (inStream != null){
			parser = new GeneralParser(context, inStream);
		}
	}

	@Override
	public Object getData() {
		// A null parser means there is nothing to map.
		if(parser== null){
			return null;
		}
		return parser.getData(Svconfig.class);
	}

}
