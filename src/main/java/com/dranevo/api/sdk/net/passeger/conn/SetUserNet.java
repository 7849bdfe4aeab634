package com.dranevo.api.sdk.net.passeger.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.Return.User;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

/**
 * The constructor POSTs the values to SETINFO_Url right away, and getData parses the reply into a
 * User. This class has no separate setData step.
 */
public class SetUserNet extends BaseNetwork {



	public SetUserNet(Context context, String valuesString) {
		super(context,false);
		// Must be set before the POST below, which takes only the body.
		url=SETINFO_Url;
		InputStream in = getContentWithPOST(valuesString);
		if (in != null) {
			parser = new GeneralParser(context, in);
		}
	}

	@Override
	public Object getData() {
		return parser.getData(User.class);
	}

}
