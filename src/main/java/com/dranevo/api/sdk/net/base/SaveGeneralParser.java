/*
 * Parser that stores the response in shared preferences instead of turning it into an object. The
 * base parser reads the stream in the constructor, and the text is saved under the caller's key
 * after passing through SDK.aesEncrypt. parseData yields no model.
 */
package com.dranevo.api.sdk.net.base;

import android.content.Context;
import android.text.TextUtils;

import com.dranevo.androidapi.util.SharedPreUtil;
import com.dranevo.api.sdk.Config;
import com.dranevo.api.sdk.SDK;

import java.io.InputStream;

/**
 * 加密保存返回数据
 *
 */
public class SaveGeneralParser extends BaseParser {

	public SaveGeneralParser(Context mContext, InputStream jsondata,String keyname) {
		super(mContext, jsondata);
		// The data field is read only after super has run on the stream. Nothing is stored when
		// APP_STYPE equals any of the four listed values or when data is null or empty, so an
		// existing saved value under keyname is left unchanged.
		if(!Config.getInstance().APP_STYPE.equals("android_drive_mobile_port_2016") && !Config.getInstance().APP_STYPE.equals("android_drive_mobile_port_2016_bbxgwc") && !Config.getInstance().APP_STYPE.equals("android_drive_mobile_port_2016_qzgwc") && !Config.getInstance().APP_STYPE.equals("android_drive_mobile_port_2016_ledi") && !TextUtils.isEmpty(data)) {
			SharedPreUtil.putStringValue(mContext, keyname, SDK.aesEncrypt(data));
		}
	}
	@Override
	protected Object parseData() {
		return null;
	}

}
