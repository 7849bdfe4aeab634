/*
 * Sends params by POST to PAY_Url as soon as it is constructed and, when a response stream comes
 * back, wraps it in a GeneralParser that getData later reads into a Pay object.
 */
package com.dranevo.api.sdk.net.passeger.conn.pay;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.Return.pay.Pay;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

public class PayNet extends BaseNetwork {

	public PayNet(Context mContext, String params) {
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
