/*
 * Retrieves price information by POSTing data to get_price_info at construction time, and getData
 * turns the stored reply into GetPriceInfo via GeneralParser.
 */
package com.dranevo.api.sdk.net.official.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.official.driver.returns.GetPriceInfo;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

public class GetPriceInfoNet extends BaseNetwork{
	public GetPriceInfoNet(Context context, String data) {
		super(context, false);
		url = get_price_info;
		InputStream inStream = getContentWithPOST(data);
		if (inStream != null){
			parser = new GeneralParser(context, inStream);
		}
	}
	
	@Override
	public Object getData() {
		// Null when no reply stream came back, since no parser was made.
		if(parser == null)
			return null;
		return parser.getData(GetPriceInfo.class);
	}
}
