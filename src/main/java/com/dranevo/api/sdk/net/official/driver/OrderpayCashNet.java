/*
 * Posts the caller's data to orderpay_cash when built, and any reply is parsed into the inherited
 * parser.
 */
package com.dranevo.api.sdk.net.official.driver;

import android.content.Context;

import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

/**
 * 司机端现金支付
 */
public class OrderpayCashNet extends BaseNetwork {
	public OrderpayCashNet(Context context, String data) {
		super(context, false);
		url = orderpay_cash;
		InputStream inStream = getContentWithPOST(data);
		if (inStream != null) {
			parser = new GeneralParser(context, inStream);
		}
	}

	@Override
	public Object getData() {
		// No result model exists for this call, so this always returns null.
		return null;
	}
}
