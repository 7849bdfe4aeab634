/*
 * Reads the driver's login values and last-known location from shared preferences, and keeps a
 * one-minute cache of a GpsInfo built from them. With a null context, the getters return an empty
 * string, zero or true. The numeric getters parse the stored string, so a non-numeric value makes
 * Double.parseDouble throw NumberFormatException.
 */
package com.android.bbx.driver;

import android.content.Context;
import android.text.TextUtils;

import com.android.bbx.driver.interfaces.comm.CommValues;
import com.dranevo.androidapi.util.SharedPreUtil;
import com.dranevo.api.sdk.model.driver.GpsInfo;

public abstract class BaseSDK implements CommValues {
	/**
	 * Shared by getGps and getGpsInfo: the cached location, and the time in milliseconds when it
	 * was last built.
	 */
	static GpsInfo gpsInfo = null;
	static long lastGpsTime;
	public static String getToken(Context context) {

		String saveString = "";
		if (context != null) {
			saveString = SharedPreUtil.getStringValue(context, "access_token_lbb", "");
		}

		return saveString;
	}

	public static String getUid(Context context) {
		String puid = "";
		if (context != null) {
			puid = SharedPreUtil.getStringValue(context, "open_uid_lbb", "");
		}

		return puid;
	}

	public static double getLat(Context context) {
		if (context != null) {
			String lat = SharedPreUtil.getStringValue(context, "last_lat_lbb",
					"");

			if (!TextUtils.isEmpty(lat)) {
				return Double.parseDouble(lat);
			}

		}

		// Also reached when the key is missing, because the empty default fails the isEmpty check.
		return 0;
	}

	public static double getLng(Context context) {
		if (context != null) {
			String lng = SharedPreUtil.getStringValue(context, "last_lng_lbb",
					"");
			if (!TextUtils.isEmpty(lng)) {
				return Double.parseDouble(lng);
			}
		}

		return 0;
	}
	//获取gps数据
	public static GpsInfo getGps(Context context){
		gpsInfo = new GpsInfo(context);
		gpsInfo.lat = getLat(context);
		gpsInfo.lng = getLng(context);
		lastGpsTime = System.currentTimeMillis();
		return gpsInfo;
	}
	//获取gps数据，一分钟内返回缓存的数据
	public static GpsInfo getGpsInfo(Context context){
		if(gpsInfo == null){
			lastGpsTime = System.currentTimeMillis();
			return getGps(context);
		}
		if(System.currentTimeMillis() - lastGpsTime < 60000){
			return gpsInfo;
		}
		else{
			return getGps(context);
		}	
	}
	/**
	 * Blanks the token and uid, so getToken and getUid then return empty strings.
	 */
	public static void clearLogin(Context ctx){
		SharedPreUtil.putStringValue(ctx, "access_token_lbb", "");
		SharedPreUtil.putStringValue(ctx, "open_uid_lbb", "");
	}

	public static double getGpsLat(Context context) {
		if (context != null) {
			// Defaults to "0", so a missing key parses to 0.0 instead of reaching the final
			// return.
			String lat = SharedPreUtil.getStringValue(context,
					"last_lat_lbb_gps", "0");
			if (!TextUtils.isEmpty(lat)) {
				return Double.parseDouble(lat);
			}

		}

		return 0;
	}

	public static double getGpsLng(Context context) {
		if (context != null) {
			String lng = SharedPreUtil.getStringValue(context,
					"last_lng_lbb_gps", "0");
			if (!TextUtils.isEmpty(lng)) {
				return Double.parseDouble(lng);
			}

		}

		return 0;
	}



	public static double getLatBD(Context context) {
		if (context != null) {
			String lat = SharedPreUtil.getStringValue(context,
					"last_lat_baidu", "0");
			if (!TextUtils.isEmpty(lat)) {
				return Double.parseDouble(lat);
			}

		}

		return 0;
	}

	public static double getLngBD(Context context) {
		if (context != null) {
			String lng = SharedPreUtil.getStringValue(context,
					"last_lng_baidu", "0");
			if (!TextUtils.isEmpty(lng)) {
				return Double.parseDouble(lng);
			}

		}

		return 0;
	}

	public static boolean getLocationStatus(Context context) {
		if (context != null) {
			return SharedPreUtil.getBooleanValue(context,
					"last_location_status", true);
		}
		return true;
		
	}

}
