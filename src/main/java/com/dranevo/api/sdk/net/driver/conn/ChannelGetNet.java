/*
 * Posts data to API_CHANNEL_GET during construction. getData decodes the reply as ChannelsetBuild.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.order.ChannelsetBuild;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

/**
 * 获取频道
 *
 */
public class ChannelGetNet extends BaseNetwork {

	public ChannelGetNet(Context context, String data) {
		super(context, false);
		url = API_CHANNEL_GET;
		InputStream jsonData = getContentWithPOST(data);
		if (jsonData != null) {
			parser = new GeneralParser(context, jsonData);
		}
	}

	@Override
	public Object getData() {
		// parser is left unset when the POST returned no stream, and null is returned.
		if(parser == null){
			return null;
		}
		return parser.getData(ChannelsetBuild.class);
	}

}
