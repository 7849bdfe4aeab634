/*
 * POSTs values to VOLUMN_Url on construction and parses the reply into a WeightOrVolumn. WeightNet
 * uses the same result type for its weight endpoint.
 */
package com.dranevo.api.sdk.net.passeger.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.Return.WeightOrVolumn;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

/**
 * @类名 ： VolumnNet.java
 */
public class VolumnNet extends BaseNetwork {

	public VolumnNet(Context context, String valuesString) {
		super(context, false);
		url=VOLUMN_Url;
		InputStream in = getContentWithPOST(valuesString);
		// parser is only built for a non-null response stream.
		if (in != null) {
			parser = new GeneralParser(context, in);
		}
	}

	@Override
	public Object getData() {
		return parser.getData(WeightOrVolumn.class);
	}

}
