/*
 * POSTs data to kv_set during construction, and a GeneralParser holds any reply.
 */
package com.dranevo.api.sdk.net.official.driver;

import android.content.Context;

import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

public class KvSetNet extends BaseNetwork {

	public KvSetNet(Context context, String data) {
		super(context, false);
		url = kv_set;
		InputStream inStream = getContentWithPOST(data);
		if (inStream != null){
			parser = new GeneralParser(context, inStream);
		}
	}

	@Override
	public Object getData() {
		// Always null, so callers learn nothing about the outcome from this method.
		return null;
	}
}
