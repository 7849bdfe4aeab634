/*
 * Posts data to API_BANKINFO when constructed. getData decodes the reply as BankInfoBuild.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.driver_account.BankInfoBuild;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

public class BankInfoNet extends BaseNetwork{

	public BankInfoNet(Context context,String data) {
		super(context,false);
		url = API_BANKINFO;
		InputStream jsonData = getContentWithPOST(data);
		if (jsonData != null) {
			parser = new GeneralParser(context, jsonData);
		}
	}

	@Override
	public Object getData() {
		// parser exists only when a response stream arrived; otherwise null is returned.
		if(parser == null){
			return null;
		}
		
		return parser.getData(BankInfoBuild.class);
	}

}
