/*
 * Posts data to API_ORDER_COUNT during construction. getData returns the reply decoded as
 * CountOrder.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.order.CountOrder;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

/**
 * 统计订单数量
 */
public class CountOrderNet extends BaseNetwork {

	public CountOrderNet(Context context, String data) {
		super(context,false);

		url = API_ORDER_COUNT;
		InputStream jsonData = getContentWithPOST(data);
		if (jsonData != null) {
			parser = new GeneralParser(context, jsonData);
		}
	}

	@Override
	public Object getData() {
		// parser is set only when the POST produced a stream; otherwise null is returned.
		if(parser == null){
			return null;
		}
		
		return parser.getData(CountOrder.class);
	}
}
