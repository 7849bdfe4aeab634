/*
 * Calls driver_tcenter with the caller's data during construction, then getData maps the parsed
 * reply to a DriverTcenter, or null when the POST returned no stream.
 */
package com.dranevo.api.sdk.net.official.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.official.driver.returns.DriverTcenter;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

/**
 * @功能描述 获取个人中心资料
 */
public class DriverTcenterNet extends BaseNetwork {

	public DriverTcenterNet(Context context, String data) {
		super(context, false);
		url = driver_tcenter;
		// The request runs here, inside the constructor, so building this object does not finish
		// until getContentWithPOST returns.
		InputStream inStream = getContentWithPOST(data);
		if (inStream != null) {
			parser = new GeneralParser(context, inStream);
		}
	}

	@Override
	public Object getData() {
		if (parser == null)
			return null;

		return parser.getData(DriverTcenter.class);
	}
}
