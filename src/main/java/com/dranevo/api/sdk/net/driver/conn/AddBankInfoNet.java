/*
 * Posts data to API_ADDBANKINFO during construction and keeps a GeneralParser over any response
 * stream in the inherited parser field.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

/**
 * 添加提现账号信息
 */
public class AddBankInfoNet extends BaseNetwork {

	public AddBankInfoNet(Context context, String data) {
		super(context,false);
		url = API_ADDBANKINFO;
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
