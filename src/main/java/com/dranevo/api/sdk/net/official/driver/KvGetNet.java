/*
 * POSTs data to kv_get in the constructor, and getData maps the GeneralParser output to a KvGet,
 * or null if no reply arrived.
 */
package com.dranevo.api.sdk.net.official.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.official.driver.returns.KvGet;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

public class KvGetNet extends BaseNetwork{
	
	public KvGetNet(Context context, String data) {
		super(context, false);
		url = kv_get;
		InputStream inStream = getContentWithPOST(data);
		if (inStream != null){
			parser = new GeneralParser(context, inStream);
		}
	}

	@Override
	public Object getData() {
		// A parser exists only for a non-null stream, so this check stands for "no reply".
		if(parser == null)
			return null;
		
		return parser.getData(KvGet.class);
	}
}
