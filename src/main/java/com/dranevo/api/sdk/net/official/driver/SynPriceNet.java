/*
 * POSTs the caller's data to syn_price on construction, keeping any reply in a GeneralParser.
 */
package com.dranevo.api.sdk.net.official.driver;

import android.content.Context;

import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

public class SynPriceNet extends BaseNetwork{
	public SynPriceNet(Context context, String data) {
		super(context, false);
		url = syn_price;
		InputStream inStream = getContentWithPOST(data);
		if (inStream != null){
			parser = new GeneralParser(context, inStream);
		}
	}
	
	@Override
	public Object getData() {
		// Nothing is mapped from the reply, so this always returns null.
		return null;
	}
}
