/*
 * POSTs values to WEIGHT_Url on construction and parses the reply into a WeightOrVolumn, the
 * result type it shares with VolumnNet.
 */
package com.dranevo.api.sdk.net.passeger.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.Return.WeightOrVolumn;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

/**
 * @类名 ： WeightNet.java
 */
public class WeightNet extends BaseNetwork {

	public WeightNet(Context context, String valuesString) {
		super(context, false);
		url=WEIGHT_Url;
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
