/*
 * Posts params to PAY_Url during construction, the same endpoint PayNet uses; a non-null response
 * stream goes to a GeneralParser, and getData later reads it into a Pay object.
 */
package com.dranevo.api.sdk.net.passeger.conn.pay;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.Return.pay.Pay;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

public class WeiXinPayNet extends BaseNetwork {

	public WeiXinPayNet(Context mContext, String params) {
		super(mContext, false);
		this.url = PAY_Url;
		InputStream is = this.getContentWithPOST(params);
		if (is != null) {
			parser = new GeneralParser(mContext, is);
		}
	}

	@Override
	public Object getData() {
		Pay aliPay = parser.getData(Pay.class);
		return aliPay;
	}
}
