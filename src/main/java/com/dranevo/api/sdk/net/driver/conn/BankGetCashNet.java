/*
 * Sends data by POST to API_BANKGETCASH during construction, wrapping a non-null reply in a
 * GeneralParser.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

/**
 * 提现
 */
public class BankGetCashNet extends BaseNetwork {

	public BankGetCashNet(Context context,String data) {
		super(context, false);
		url = API_BANKGETCASH;
		InputStream jsonData = getContentWithPOST(data);
		if (jsonData != null) {
			parser = new GeneralParser(context, jsonData);
		}
	}

	@Override
	public Object getData() {
		return null;
	}
}
