/*
 * Requests driver information: the constructor POSTs data to driver_info and wraps the reply in a
 * GeneralParser, and getData maps it to Info.
 */
package com.dranevo.api.sdk.net.official.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.official.driver.returns.Info;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

public class DriverInfoNet extends BaseNetwork {

	public DriverInfoNet(Context context, String data) {
		super(context, false);
		url = driver_info;
		InputStream inStream = getContentWithPOST(data);
		if (inStream != null) {
			parser = new GeneralParser(context, inStream);
		}
	}

	@Override
	public Object getData() {
		// A null parser means the POST gave no stream, so callers get null.
		if (parser == null)
			return null;

		return parser.getData(Info.class);
	}

}
