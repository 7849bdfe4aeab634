/*
 * POSTs data to vehicle_info while being built, and getData maps the parsed reply to VehicleInfo,
 * or gives null when no parser was created.
 */
package com.dranevo.api.sdk.net.official.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.official.driver.returns.VehicleInfo;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

public class VehicleInfoNet extends BaseNetwork {

	public VehicleInfoNet(Context context, String data) {
		super(context, false);
		url = vehicle_info;
		// A null stream skips the parser, which getData treats as no result.
		InputStream inStream = getContentWithPOST(data);
		if (inStream != null){
			parser = new GeneralParser(context, inStream);
		}
	}

	@Override
	public Object getData() {
		if(parser == null)
			return null;
		
		return parser.getData(VehicleInfo.class);
	}

}
