/*
 * Posts the given data to devaluate_star inside the constructor and keeps a GeneralParser over the
 * reply, which getData converts into a DevaluateStar.
 */
package com.dranevo.api.sdk.net.official.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.official.driver.returns.DevaluateStar;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

public class DevaluateStarNet extends BaseNetwork {

	public DevaluateStarNet(Context context, String data) {
		super(context, false);
		url = devaluate_star;
		InputStream inStream = getContentWithPOST(data);
		if (inStream != null) {
			parser = new GeneralParser(context, inStream);
		}
	}

	@Override
	public Object getData() {
		// Without a reply stream there is nothing to parse, so the fallback below returns null.
		if (parser != null)
			return parser.getData(DevaluateStar.class);
		return null;
	}

}
