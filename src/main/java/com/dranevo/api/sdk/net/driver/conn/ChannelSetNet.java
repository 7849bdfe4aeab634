/*
 * Sends data by POST to API_CHANNEL_SET when built and holds a GeneralParser over a non-null
 * reply.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

/**
 * 设置频道
 * 
 */
public class ChannelSetNet extends BaseNetwork {

	public ChannelSetNet(Context context, String data) {
		super(context, false);
		url = API_CHANNEL_SET;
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
