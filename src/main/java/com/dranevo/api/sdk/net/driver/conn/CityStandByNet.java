/*
 * Posts data to API_ACTIVE_CAR during construction. getData decodes the reply as
 * CityStandByReturnBuild.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.returns.CityStandByReturnBuild;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

/**
 * 司机进入服务区
 * 
 * 
 */
public class CityStandByNet extends BaseNetwork {

	public CityStandByNet(Context context, String data) {
		super(context, false);
		url = API_ACTIVE_CAR;
		InputStream jsonData = getContentWithPOST(data);
		if (jsonData != null) {
			parser = new GeneralParser(context, jsonData);
		}
	}

	@Override
	public Object getData() {
		// parser is only created for a non-null response stream; otherwise there is nothing to
		// decode, so null is returned.
		if(parser == null){
			return null;
		}
		return parser.getData(CityStandByReturnBuild.class);
	}

}
