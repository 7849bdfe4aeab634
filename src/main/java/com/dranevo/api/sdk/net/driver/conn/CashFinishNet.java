/*
 * Sends data by POST to API_CASH_FINISH during construction, keeping a GeneralParser over the
 * reply if one arrived.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

/**
 * 司机完成订单
 */
public class CashFinishNet extends BaseNetwork {

	public CashFinishNet(Context context,String data) {
		super(context, false);
		url = API_CASH_FINISH;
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
