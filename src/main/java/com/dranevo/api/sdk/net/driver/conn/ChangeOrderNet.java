/*
 * Posts data to API_CHANGE_ORDER when constructed and stores a GeneralParser over any non-null
 * reply.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

public class ChangeOrderNet extends BaseNetwork {

	public ChangeOrderNet(Context context,String data) {
		super(context, false);
		url = API_CHANGE_ORDER;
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
