/*
 * Posts data to API_BANKACCOUNTINFO during construction. getData decodes the reply as
 * AccountInfoBuild.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.driver_account.AccountInfoBuild;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

public class BankAccountInfoNet extends BaseNetwork{

	public BankAccountInfoNet(Context context,String data) {
		super(context,false);
		url = API_BANKACCOUNTINFO;
		InputStream jsonData = getContentWithPOST(data);
		if (jsonData != null) {
			parser = new GeneralParser(context, jsonData);
		}
	}

	@Override
	public Object getData() {
		// null here means getContentWithPOST returned no stream, so no parser was made.
		if(parser == null){
			return null;
		}
		return parser.getData(AccountInfoBuild.class);
	}

}
