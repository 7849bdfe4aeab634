/*
 * Sends a POST to kv_del when constructed, and any reply goes into the inherited parser.
 */
package com.dranevo.api.sdk.net.official.driver;

import android.content.Context;

import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

public class KvDelNet extends BaseNetwork {

	public KvDelNet(Context context, String data) {
		super(context, false);
		url = kv_del;
		InputStream inStream = getContentWithPOST(data);
		if (inStream != null){
			parser = new GeneralParser(context, inStream);
		}
	}

	@Override
	public Object getData() {
		// No model is mapped for this call, so it always returns null.
		return null;
	}

}
