/*
 * Picks the build variant from the running app's package name: one specific package maps to
 * official_driver_qz, and every other package maps to official_driver.
 */
package com.android.bbx.driver.util;

import android.content.Context;

import com.dranevo.androidapi.util.SystemUtil;

public class VersionUtils {

	public static enum VersionType {
		official_driver, official_driver_qz
	};
	
	//用于获取版本包名类型 
	public static VersionType getVersionType(Context c) {
		String manPackageName = SystemUtil.getAppPackageName(c);
		VersionType versionType = VersionType.official_driver;
		if(manPackageName.equals("com.android.bbxpc_official_driver")){
			versionType = VersionType.official_driver_qz;
		}
		return versionType;
	}
}
