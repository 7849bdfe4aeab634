/*
 * Posts data to API_BANKLISTINFO during construction. getData decodes the reply as BankListBuild.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.driver_account.BankListBuild;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

public class BankListInfoNet extends BaseNetwork {

	public BankListInfoNet(Context context,String data) {
		super(context, false);
		url = API_BANKLISTINFO;
		InputStream jsonData = getContentWithPOST(data);
		if (jsonData != null) {
			parser = new GeneralParser(context, jsonData);
		}
	}

	@Override
	public Object getData() {
		// Without a response stream no parser exists, so null is returned.
		if(parser == null){
			return null;
		}
		return parser.getData(BankListBuild.class);
	}

}
