/*
 * Sends a verification-code request by POSTing the caller's data string during construction, then
 * lets getData turn the reply into a Code object through GeneralParser.
 */
package com.dranevo.api.sdk.net.official.driver;

import android.content.Context;
import android.util.Log;

import com.dranevo.api.sdk.model.passanger.Return.Code;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

/**
 * @功能描述 验证码服务
 */
public class CodeNet extends BaseNetwork {

	public CodeNet(Context context, String data) {
		super(context, false);
		url = GETVCODE_Url;
		// Logs the chosen address at error level under tag "lbb" before the request goes out.
		Log.e("lbb", "------CodeNet--------" + url);
		InputStream inStream = getContentWithPOST(data);
		if (inStream != null){
			parser = new GeneralParser(context, inStream);
		}
	}

	@Override
	public Object getData() {
		// Null when the POST produced no stream.
		if(parser == null)
			return null;
		
		return parser.getData(Code.class);
	}
}
