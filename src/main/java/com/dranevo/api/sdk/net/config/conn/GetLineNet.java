/*
 * Request wrapper for the CONFIG_LINE endpoint. setData posts the data and wraps any response in a
 * GeneralParser, and getData turns it into a Line. The data can be sent at construction or later
 * through setData.
 */
package com.dranevo.api.sdk.net.config.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.comm.returns.Line;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

public class GetLineNet extends BaseNetwork {

	public GetLineNet(Context context, String data) {
		super(context,false);
		setData(data);
	}
	
	/**
	 * Does not send anything; the caller must call setData before getData can return a Line.
	 */
	public GetLineNet(Context context) {
		super(context,false);
	}

	@Override
	public void setData(String data) {
		super.setData(data);
		// The endpoint is stored in the inherited url field before getContentWithPOST is called.
		// Calling setData again posts again and replaces parser.
		url = CONFIG_LINE;
		InputStream jsonData = getContentWithPOST(data);
		if (jsonData != null) {
			parser = new GeneralParser(context, jsonData);
		}
	}

	@Override
	public Object getData() {

		// parser stays unset when the POST returned no stream, so null means no response.
		if (parser == null) {
			return null;
		}

		return parser.getData(Line.class);
	}
}
