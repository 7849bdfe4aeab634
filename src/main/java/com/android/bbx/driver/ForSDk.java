/*
 * Static wrappers over the SDK singleton. They start the SDK, log the driver in and out with the
 * stored uid and token, and register observers. They also start and stop NotifyService and send
 * GPS uploads and offline-message pulls. login reads its credentials through BaseSDK, so after
 * clearLogin it passes empty strings.
 */
package com.android.bbx.driver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.android.bbx.driver.services.NotifyService;
import com.android.bbx.driver.util.Logs;
import com.dranevo.androidapi.util.SharedPreUtil;
import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.gclient.Observer;
import com.dranevo.api.sdk.Config;
import com.dranevo.api.sdk.SDK;
import com.dranevo.api.sdk.model.comm.OffLineBuild;
import com.dranevo.api.sdk.model.driver.GpsInfo;
import com.dranevo.api.util.LogUtils;

public class ForSDk extends BaseSDK {
	/**
	 * unlogin resets this to 0, and no other method here changes it.
	 */
	public static int loginflag = 0;

	public static void init(Context ctx) {
		SDK.GetSDK().init(ctx);
		LogUtils.debug(TimeUtil.getTime() + " init = ");
	}

	public static void login(Context ctx) {
		String uid = getUid(ctx);
		String token = getToken(ctx);
		SDK.GetSDK().login(uid, token);
		LogUtils.debug(TimeUtil.getTime() + " login = "+uid);
	}

	public static void unlogin(Context ctx) {
		String uid = getUid(ctx);
		SDK.GetSDK().disconnect(uid);
		loginflag = 0;
		LogUtils.debug(TimeUtil.getTime() + " unlogin = "+uid);
	}

	public static void getOffNotify(Context ctx) {
		Logs.e("---------getOffNotify--------");
		OffLineBuild offLineBuild = new OffLineBuild(ctx);
		offLineBuild.uid = getUid(ctx);
		// The pull starts from the stored offline_id_lbb, or from 0 when none has been saved.
		offLineBuild.start_id = SharedPreUtil.getLongValue(ctx, "offline_id_lbb",
				0);
		getOffLine(getUid(ctx), offLineBuild.toJsonStr());
		LogUtils.debug(TimeUtil.getTime() + " getOffNotify  ");
	}

	public static void addSDkObs(Observer obs) {
		SDK.GetSDK().addObs(obs);
	}

	public static void remSDKObs(Observer obs) {
		SDK.GetSDK().removeObs(obs);
	}

	public static void clean() {
		SDK.GetSDK().clearObs();
	}

	public static void startSDkService(Context ctx) {
		ctx.startService(new Intent(ctx, NotifyService.class));
	}

	public static void stopSDKService(Context ctx) {
		Intent nIntent = new Intent(ctx, NotifyService.class);
		nIntent.putExtra("exit", true);
		ctx.stopService(nIntent);
	}

	public static void upGpsInfo(String uid, String gpsInfo) {
		// Uses a fixed request tag. getOffLine instead appends the current time in milliseconds,
		// e.g. sn_get_off_line_1000 for a call at 1000 ms, so pulls in different milliseconds get
		// different tags.
		SDK.GetSDK().request(uid, "up_driver_gps",
				Config.getInstance().SERVICE_TYPE_UP_GPS, gpsInfo);
		LogUtils.debug(TimeUtil.getTime() + " upGpsInfo  ");
	}

	public static void getOffLine(String uid, String offInfo) {
		SDK.GetSDK().request(uid,
				"sn_get_off_line_" + System.currentTimeMillis(),
				Config.getInstance().SERVICE_TYPE_PULL, offInfo);
		LogUtils.debug(TimeUtil.getTime() + " getOffLine  ");
	}

	public static GpsInfo getLocationGps(Context context) {
		// Unlike getGps in BaseSDK, this builds a new object on every call, uses the no-argument
		// constructor and skips the cache.
		GpsInfo gpsInfo=new GpsInfo();
		gpsInfo.lat = getLatGps(context);
		gpsInfo.lng = getLngGps(context);
		return gpsInfo;
	}

	public static double getLatGps(Context context) {
		if (context != null) {
			// Falls back to a fixed coordinate when the key is absent, so only a stored empty
			// string or a null context gives 0.
			String lat = SharedPreUtil.getStringValue(context,
					"last_lat_lbb_gps", "24.486372");
			if (!TextUtils.isEmpty(lat)) {
				return Double.parseDouble(lat);
			}

		}

		return 0;
	}

	public static double getLngGps(Context context) {
		if (context != null) {
			String lng = SharedPreUtil.getStringValue(context,
					"last_lng_lbb_gps", "118.108563");
			if (!TextUtils.isEmpty(lng)) {
				return Double.parseDouble(lng);
			}

		}

		return 0;
	}
}
