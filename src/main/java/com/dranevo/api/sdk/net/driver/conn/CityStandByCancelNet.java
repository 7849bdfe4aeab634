/*
 * Posts data to API_UNACTIVE_CAR during construction and keeps a GeneralParser over the reply
 * whenever getContentWithPOST returns a stream.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

/**
 * 司机退出服务区
 * 
 */
public class CityStandByCancelNet extends BaseNetwork {

	public CityStandByCancelNet(Context context, String data) {
		super(context, false);
		url = API_UNACTIVE_CAR;
		InputStream jsonData = getContentWithPOST(data);
		if (jsonData != null) {
			parser = new GeneralParser(context, jsonData);
		}
	}

	@Override
	public Object getData() {
		return null;
	}

}
