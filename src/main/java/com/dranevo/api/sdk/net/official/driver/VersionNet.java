/*
 * POSTs the caller's data to OFFICIAL_VERSION_Url in the constructor, and getData maps the parsed
 * reply to a Version model, or returns null if no stream came back.
 */
package com.dranevo.api.sdk.net.official.driver;

import android.content.Context;
import android.util.Log;

import com.dranevo.api.sdk.model.passanger.Return.Version;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

/**
 * @功能描述 版本信息服务
 */
public class VersionNet extends BaseNetwork {

	public VersionNet(Context context, String data) {
		super(context, false);
		url = OFFICIAL_VERSION_Url;
		// Logs the address at error level under tag "lbb" before sending.
		Log.e("lbb", "-----url----"+url);
		InputStream inStream = getContentWithPOST(data);
		if (inStream != null){
			parser = new GeneralParser(context, inStream);
		}
	}

	@Override
	public Object getData() {
		if(parser == null)
			return null;
		
		return parser.getData(Version.class);
	}

}
