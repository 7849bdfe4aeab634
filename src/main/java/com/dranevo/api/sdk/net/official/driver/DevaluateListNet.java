/*
 * Fetches a DevaluateList by POSTing data to devaluate_list as soon as the object is built, and
 * getData later maps the stored reply through GeneralParser.
 */
package com.dranevo.api.sdk.net.official.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.official.driver.returns.DevaluateList;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

public class DevaluateListNet extends BaseNetwork{

	public DevaluateListNet(Context context, String data) {
		super(context, false);
		url = devaluate_list;
		InputStream inStream = getContentWithPOST(data);
		if (inStream != null){
			parser = new GeneralParser(context, inStream);
		}
	}

	@Override
	public Object getData() {
		// Null when the POST returned no stream, so no parser was created.
		if(parser == null)
			return null;
		return parser.getData(DevaluateList.class);
	}

}
