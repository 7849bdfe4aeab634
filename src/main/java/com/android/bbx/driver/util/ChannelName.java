/*
 * Reads the UMENG_CHANNEL meta-data from the app's own manifest; returns null when the entry is
 * missing or the package lookup fails.
 */
package com.android.bbx.driver.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 渠道名：清单中 meta-data UMENG_CHANNEL 的值（official|baidu|qihoo）
 */
public class ChannelName {

	public static String getAppMetaData(Context context) {
		String channelName = null;
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			if (info != null && info.metaData != null) {
				Object value = info.metaData.get("UMENG_CHANNEL");
				if (value != null) {
					// toString also covers meta-data values that the manifest parser stores as
					// numbers.
					channelName = value.toString();
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return channelName;
	}
}
