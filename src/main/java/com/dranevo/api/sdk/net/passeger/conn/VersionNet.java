/*
 * Picks the version endpoint from Config's Env value, POSTs the values there and parses the reply
 * into a Version. getData returns null when no response stream was received. The URL choice has to
 * happen before the POST, which takes only the body.
 */
package com.dranevo.api.sdk.net.passeger.conn;

import android.content.Context;

import com.dranevo.api.sdk.Config;
import com.dranevo.api.sdk.model.passanger.Return.Version;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

/**
 * @类名 ： VersionNet.java
 */
public class VersionNet extends BaseNetwork {

	public VersionNet(Context context, String valuesString) {
		super(context, false);
		// An Env of 7 or 8 selects a fixed address, and any other value falls back to VERSION_Url.
		if(Config.getInstance().Env == 7){
			url = "http://api.service.example:80/api/version/latest";
		}else if(Config.getInstance().Env == 8){
			url = "http://api.service.example:80/api/version/latest";
		}else{
			url = VERSION_Url; 
		}
		InputStream in = getContentWithPOST(valuesString);
		if (in != null) {
			parser = new GeneralParser(context, in);
		}
	}

	@Override
	public Object getData() {
		// parser is null when the POST produced no stream.
		if(parser == null){
			return null;
		}
		return parser.getData(Version.class);
	}

}
