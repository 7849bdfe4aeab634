/*
 * Sends data by POST to API_BANKCASHORDERS when constructed. getData returns the reply decoded as
 * AccountOrder.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.driver_account.AccountOrder;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

public class BankCashOrdersNet extends BaseNetwork{

	public BankCashOrdersNet(Context context,String data) {
		super(context,false);
		url = API_BANKCASHORDERS;
		InputStream jsonData = getContentWithPOST(data);
		if (jsonData != null) {
			parser = new GeneralParser(context, jsonData);
		}
	}

	@Override
	public Object getData() {
		// No stream from the POST leaves parser unset, and null is returned.
		if(parser == null){
			return null;
		}
		return parser.getData(AccountOrder.class);
	}

}
