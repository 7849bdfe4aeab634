/*
 * Application-wide singleton for the driver app, holding location state, pushed-message handling
 * and shutdown. onCreate sets up logging, speech, crash handling, the Baidu map and location SDKs,
 * a trace client and the Publisher subscription, and records whether the GPS provider is on.
 * Positions arrive through a Baidu listener (bd09ll fixes every 3 s) and platform GPS listeners.
 * Both filter out bad coordinates, keep lastLatLng and write the latest point to shared
 * preferences; the GPS path also rejects jumps beyond a distance window that widens with each
 * miss. Pushed events reach onNotify, which turns them into stored OfficialMessage rows, dialogs,
 * speech and broadcasts, and onAppExit tears everything down, including when the crash handler
 * calls onError.
 */
package com.android.bbx.driver;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Criteria;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.os.Vibrator;
import android.provider.Settings;
import android.support.multidex.MultiDex;
import android.text.TextUtils;
import android.util.Log;

import com.android.bbx.driver.activity.LoginActivity;
import com.android.bbx.driver.db.manager.OrderListManager;
import com.android.bbx.driver.interfaces.comm.CommValues;
import com.android.bbx.driver.interfaces.comm.HttpComm;
import com.android.bbx.driver.interfaces.notify.Publisher;
import com.android.bbx.driver.net.base.BaseBBXTask;
import com.android.bbx.driver.net.task.DispatchOrderTask;
import com.android.bbx.driver.net.task.DriverSdkLoginTask;
import com.android.bbx.driver.net.task.OrderListTak;
import com.android.bbx.driver.net.task.UpDriverGpsTask;
import com.android.bbx.driver.util.BaiduTTSUtil;
import com.android.bbx.driver.util.LoginUtil;
import com.android.bbx.driver.util.Logs;
import com.android.bbx.driver.util.MileTaskUtil;
import com.android.bbx.driver.util.MyCrashHandler;
import com.android.bbx.driver.util.OrderNotifyUtils;
import com.android.bbx.driver.util.OrderStatusUtil;
import com.android.bbx.driver.util.OrderUtil;
import com.android.bbx.driver.util.PosUtil;
import com.android.bbx.driver.util.TTS_XunFei;
import com.android.bbx.driver.view.marker.MarkerUtil;
import com.android.bbx.driver.view.widget.MyAlertDailog;
import com.android.bbxpc_gwc_driver.R;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.Trace;
import com.dranevo.androidapi.util.DebugUtil;
import com.dranevo.androidapi.util.SharedPreUtil;
import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.androidapi.util.ToastUtil;
import com.dranevo.api.gclient.GMsg;
import com.dranevo.api.sdk.model.driver.GpsInfo;
import com.dranevo.api.sdk.model.driver.jmsg.Jmsg;
import com.dranevo.api.sdk.model.driver.notify.Msg;
import com.dranevo.api.sdk.model.official.driver.OrderListBuild;
import com.dranevo.api.sdk.model.official.driver.returns.DispatchOrder;
import com.dranevo.api.sdk.model.official.driver.returns.OfficialMessage;
import com.dranevo.api.sdk.model.official.driver.returns.OfficialOrder;
import com.dranevo.api.sdk.model.official.driver.returns.Pay;
import com.dranevo.api.sdk.model.official.driver.returns.TextMsg;
import com.dranevo.api.sdk.net.base.JsonBuild;
import com.dranevo.api.util.LogUtils;
import com.iflytek.cloud.SpeechUtility;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseApplication extends Application
		implements CommValues, HttpComm, Publisher.MyObserver, MyCrashHandler.OnCatch {

	public static final String is360 = "qihoo";
	public static final String isBaidu = "baidu";
	public static final String isNormal = "official";

	/**
	 * Public static tuning value; it starts at 50 and is set to 35 whenever the GPS provider is
	 * disabled.
	 */
	public static double KVuale = 50;

	// 全全局静态变量，通过该变量，调用Application提供的方法

	public static BaseApplication mInstance;
	/**
	 * Set to this in onCreate; most preference, manager and dialog calls in this class go through
	 * it, so they depend on onCreate having run.
	 */
	public Context context;
	private LBSTraceClient traceClient;
	private Trace trace;

	// 百度定位声明
	public MyLocationListener mMyLocationListener;
	public LocationClient mLocationClient;
	public Vibrator mVibrator;
	// 百度 end

	// 计轨相关参数 begin，。。。。

	// 是否已保存首个定位点
	private int firstFixSaved = 0;
	// 连续遗漏定位次数
	private volatile int missedFixCount = 1;
	// 精度阈值（可调）
	private volatile double accuracyThreshold = 50.0;
	private int pendingFlag = 0;

	/**
	 * Multiplies accuracyThreshold and missedFixCount to give the largest jump, in metres, a GPS
	 * fix may make from the stored point: 2 × 50 × 1 = 100 m after an accepted fix, 2 × 50 × 3 =
	 * 300 m after two misses. It is reset to 2 when the provider is disabled.
	 */
	private static int speedFactor = 2;

	private volatile int locationState = 1;
	private static int levelValue = 3;

	/**
	 * Last accepted point, written by both the Baidu listener and the GPS listener after
	 * conversion; getLatLng substitutes (0, 0) while it is still null.
	 */
	private LatLng lastLatLng;
	/**
	 * Assigned in onCreate; the satellite listener and onProviderEnabled dereference it, so they
	 * rely on that assignment having succeeded.
	 */
	private LocationManager locationManager;
	public final String TAG = "YmApplication";

	// 语音合成
	public boolean isEngineInitSuccess = false;
	public boolean isStartQuest = false;

	/**
	 * Starts true, is set from the provider check in onCreate, and then follows provider
	 * enable/disable, GPS start/stop and status changes; OUT_OF_SERVICE and
	 * TEMPORARILY_UNAVAILABLE clear only this flag, not isOpenGPS1.
	 */
	public  boolean isOpenGPS = true;
	/**
	 * Besides the provider checks and AVAILABLE status, this becomes true whenever a platform GPS
	 * fix arrives, even one the filter later rejects; service outages do not clear it.
	 */
	public boolean isOpenGPS1 = false;

	public boolean isOffCar = false;

	public boolean isonAppExit = false;
	/**
	 * True only while the latest satellite report had more than three satellites used in the fix;
	 * cleared when the provider is disabled.
	 */
	public boolean isGPSEffective = false;

	public boolean isRegisterReceiver;

	/**
	 * In-memory key/value store behind put, get and clear; nothing is persisted, and onAppExit
	 * empties it.
	 */
	private Map<String, Object> dataMap = new HashMap<>();

	/**
	 * 打开Gps
	 * 
	 */
	public static final void openGPS(Context context) {
		// Builds an explicit broadcast aimed at the system settings widget provider and sends it
		// through a PendingIntent; a cancelled intent is only logged, so the caller gets no
		// failure signal.
		final Intent gpsIntent = new Intent();
		gpsIntent.setClassName("com.android.settings",
				"com.android.settings.widget.SettingsAppWidgetProvider");
		gpsIntent.addCategory("android.intent.category.ALTERNATIVE");
		gpsIntent.setData(Uri.parse("custom:3"));
		try {
			PendingIntent.getBroadcast(context, 0, gpsIntent, 0).send();
		} catch (PendingIntent.CanceledException e) {
			e.printStackTrace();
		}
	}

	public static void clearActivity() {
		// Finishes the activities in the shared BaseActivity list in list order, skipping null
		// slots.
		for (int i = 0; i < BaseActivity.activityList.size(); i++) {
			Activity activity = BaseActivity.activityList.get(i);
			if (activity != null) {
				activity.finish();
			}
		}
	}

	/**
	 * The SATELLITE_STATUS branch recomputes isGPSEffective from the current GpsStatus; STARTED
	 * and STOPPED set or clear both GPS flags together.
	 */
	GpsStatus.Listener gpsStatusListener = new GpsStatus.Listener() {

		@Override
		public void onGpsStatusChanged(int event) {
			switch (event) {
			case GpsStatus.GPS_EVENT_FIRST_FIX:
				Log.e(TAG, "第一次定位");
				break;
			case GpsStatus.GPS_EVENT_SATELLITE_STATUS:
				int count = 0;
				int usedInFixCount = 0;
				// Passing null makes LocationManager return a new GpsStatus each time;
				// locationManager must already have been set by onCreate.
				GpsStatus gpsStatus = locationManager.getGpsStatus(null);
				int maxSatellites = gpsStatus.getMaxSatellites();
				Iterator<GpsSatellite> iterators = gpsStatus.getSatellites()
						.iterator();

				// The count check caps the walk at maxSatellites + 1 entries even if the iterator
				// yields more.
				while (iterators.hasNext() && count <= maxSatellites) {
					GpsSatellite gpsSart = iterators.next();
					count++;
					if (gpsSart.usedInFix()) {
						usedInFixCount++;
					}
					float signalNoise = gpsSart.getSnr();
					if (signalNoise >= 30) {
					}
				}
				// At least four satellites must be used in the fix: 4 gives true, 3 gives false.
				if (usedInFixCount > 3) {
					isGPSEffective = true;
				} else {
					isGPSEffective = false;
				}
				break;
			case GpsStatus.GPS_EVENT_STARTED:
				Log.e(TAG, "定位启动");
				isOpenGPS = true;
				isOpenGPS1 = true;
				break;
			case GpsStatus.GPS_EVENT_STOPPED:
				Log.e(TAG, "定位结束");
				isOpenGPS = false;
				isOpenGPS1 = false;
				break;
			}
		}
	};

	/**
	 * Each platform fix is converted from GPS to Baidu coordinates and sanity-checked. It is
	 * stored in the last_*_lbb_gps preferences only if it moved more than 2 m but no more than
	 * speedFactor × accuracyThreshold × missedFixCount metres from the point ForSDk.getGps
	 * returns. Every rejection increments missedFixCount, which widens that window.
	 */
	private LocationListener locationListener = new LocationListener() {

		public void onLocationChanged(Location location) {
			if (location != null) {
				// Set before any filtering, so even a fix that is later rejected marks GPS as
				// delivering positions.
				BaseApplication.this.isOpenGPS1 = true;
				CoordinateConverter converter  = new CoordinateConverter();
				converter.from(CoordinateConverter.CoordType.GPS);
				converter.coord(new LatLng(location.getLatitude(),location.getLongitude()));
				// The converted value, not the raw GPS latitude/longitude, is what the range
				// check, the preferences and lastLatLng use.
				LatLng convert = converter.convert();
				/**
				 * 剔除异常定位点
				 **/
				if ((convert.latitude > 0 && convert.longitude > 0)
						&& Math.abs(convert.latitude) >= 0.5
						&& Math.abs(convert.longitude) >= 0.5
						&& (convert.latitude != Double.MIN_VALUE)
						&& (convert.longitude != Double.MIN_VALUE)) {

					// The first valid fix since start, or since the provider was last disabled, is
					// written to the preferences without any distance check.
					if (firstFixSaved == 0) {
						SharedPreUtil.putStringValue(context,"last_lat_lbb_gps", convert.latitude + "");
						SharedPreUtil.putStringValue(context,"last_lng_lbb_gps", convert.longitude+ "");
						firstFixSaved = 1;
					}
					// lastLatLng takes every fix that passes the range check, including ones the
					// distance gate below rejects.
					lastLatLng = new LatLng(convert.latitude, convert.longitude);
					GpsInfo info = ForSDk.getGps(context);

					// Distance in metres, truncated to int, between the point ForSDk.getGps
					// returns and the new converted fix.
					int distance = (int)DistanceUtil.getDistance(PosUtil.get(info.lat, info.lng),PosUtil.get(convert.latitude, convert.longitude));
					// A move of 2 m or less counts as a miss: standing-still jitter does not
					// rewrite the stored point, but it still widens the window.
					if (distance > 2) {
						// With the defaults and a miss count of 1 the limit is 100 m, so a 60 m
						// move is saved and resets the count to 1. A 150 m move raises the count
						// to 2, and the next fix may then move up to 200 m.
						if (distance <= speedFactor * accuracyThreshold
								* missedFixCount) {
							SharedPreUtil.putStringValue(context,"last_lat_lbb_gps", convert.latitude + "");
							SharedPreUtil.putStringValue(context,"last_lng_lbb_gps", convert.longitude+ "");
							missedFixCount = 1;
					} else {
						missedFixCount++;
					}
				}else {
					missedFixCount++;
				}
			} else
				missedFixCount++;
			} else
				missedFixCount++;
		} 

		// Resets the track filter to its starting values (first fix not saved, miss count 1,
		// factor 2, threshold 50) so the next valid fix is stored unconditionally. It also sets
		// levelValue to 1 and KVuale to 35, clears all three GPS flags and broadcasts
		// action_open_gps.
		public void onProviderDisabled(String provider) {
			isOpenGPS = false;
			isOpenGPS1 = false;
			isGPSEffective = false;
			firstFixSaved = 0;
			// 连续遗漏定位次数
			missedFixCount = 1;
			speedFactor = 2;
			// 精度阈值（可调）
			accuracyThreshold = 50.0;
			pendingFlag = 0;
			locationState = 1;
			levelValue = 1;
			KVuale = 35;
			sendBroadcast(new Intent("action_open_gps"));
			Log.e(TAG, "GPS禁用，无法定位！");
		}

		// Broadcasts the same action_open_gps intent as onProviderDisabled, then runs the
		// provider's last known fix through the same conversion, range check and distance gate as
		// onLocationChanged.
		public void onProviderEnabled(String provider) {
			Log.e(TAG, "GPS开启！");
			isOpenGPS = true;
			sendBroadcast(new Intent("action_open_gps"));

			// Null when the provider has no cached fix; in that case only the miss count grows.
			Location location = locationManager.getLastKnownLocation(provider);
			/**
			 * 进行打开GPS时定位
			 */
			if (location != null) {
				isOpenGPS1 = true;
				CoordinateConverter converter  = new CoordinateConverter();
				converter.from(CoordinateConverter.CoordType.GPS);
				converter.coord(new LatLng(location.getLatitude(),location.getLongitude()));
				LatLng convert = converter.convert();
				if ((convert.latitude > 0 && convert.longitude > 0)
						&& Math.abs(convert.latitude) >= 0.5
						&& Math.abs(convert.longitude) >= 0.5
						&& (convert.latitude != Double.MIN_VALUE)
						&& (convert.longitude != Double.MIN_VALUE)) {
					lastLatLng = new LatLng(convert.latitude, convert.longitude);

					// Unlike onLocationChanged, this first-fix branch also resets the miss count
					// to 1.
					if (firstFixSaved == 0) {
						SharedPreUtil.putStringValue(context,"last_lat_lbb_gps", convert.latitude + "");
						SharedPreUtil.putStringValue(context,"last_lng_lbb_gps", convert.longitude+ "");
						firstFixSaved = 1;
						missedFixCount = 1;
					}
					
					/* 计轨 */
					GpsInfo info = ForSDk.getGps(context);

					int distance = (int)DistanceUtil.getDistance(PosUtil.get(info.lat, info.lng),PosUtil.get(convert.latitude, convert.longitude));
					if (distance > 2) {
						if (distance <= speedFactor * accuracyThreshold
								* missedFixCount) {
							SharedPreUtil.putStringValue(context,"last_lat_lbb_gps", convert.latitude + "");
							SharedPreUtil.putStringValue(context,"last_lng_lbb_gps", convert.longitude+ "");
							missedFixCount = 1;
					} else {
						missedFixCount++;
					}
				}else {
					missedFixCount++;
				}
			} else
				missedFixCount++;
			} else
				missedFixCount++;
		}

		// Only the flags change here; no position is read.
		public void onStatusChanged(String provider, int status, Bundle extras) {
			switch (status) {
			case LocationProvider.AVAILABLE:
				isOpenGPS1 = true;
				isOpenGPS = true;
				Log.e(TAG, "当前GPS状态为可见状态");
				break;
			case LocationProvider.OUT_OF_SERVICE:
				isOpenGPS = false;
				Log.e(TAG, "当前GPS状态为服务区外状态");
				break;
			case LocationProvider.TEMPORARILY_UNAVAILABLE:
				isOpenGPS = false;
				Log.e(TAG, "当前GPS状态为暂停服务状态");
				break;
			}
		}

	};

	/**
	 * 唤醒屏幕
	 */

	public static void wakeUpAndUnlock1(Context context) {
		// Acquires a screen-dim wake lock that also turns the screen on, then posts its release
		// ten seconds later; any exception is only logged.
		try {
			KeyguardManager km = (KeyguardManager) context
					.getSystemService(Context.KEYGUARD_SERVICE);
			PowerManager pm = (PowerManager) context
					.getSystemService(Context.POWER_SERVICE);
			final PowerManager.WakeLock wakeLock = pm.newWakeLock(
					PowerManager.ACQUIRE_CAUSES_WAKEUP
							| PowerManager.SCREEN_DIM_WAKE_LOCK, "bright");

			// 点亮屏幕
			wakeLock.acquire();

			// 亮屏幕10秒
			Handler handler = new Handler();
			// new Handler() binds to the calling thread's Looper, so this method must be called
			// from a thread that has one, usually the main thread; the isHeld check keeps the
			// delayed release from touching a lock that is no longer held.
			handler.postDelayed(new Runnable() {
				public void run() {
					try {
						if (wakeLock != null && wakeLock.isHeld())
							wakeLock.release();
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}
			}, 10 * 1000);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 读取指定进程的命令行（进程名）
	 */
	private static String readProcessName(int pid) {
		// Reads /proc/<pid>/cmdline as a single line; trim() also strips the trailing NUL bytes,
		// since they are below U+0020. Any failure, including a vanished process, is logged and
		// yields null, and the reader is closed either way.
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
			String processName = reader.readLine();
			if (!TextUtils.isEmpty(processName)) {
				processName = processName.trim();
			}
			return processName;
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}

	/**
	 * onCreate already assigns a client with interval (4, 20), so this lazy (3, 15) branch runs
	 * only while the field is still null.
	 */
	public LBSTraceClient getTraceClient() {
		if (traceClient == null) {
			traceClient = new LBSTraceClient(this);
			traceClient.setInterval(3, 15);
		}
		return traceClient;
	}

	public Trace getTrace() {
		// Built on first use from the constant service id and the open_uid_lbb preference (empty
		// by default); it keeps that uid until changeTrace replaces the object.
		if (trace == null) {
			trace = new Trace(
					159576L,
					SharedPreUtil.getStringValue(this, "open_uid_lbb", ""));
		}
		return trace;
	}

	public void changeTrace() {
		// The mileage helper switches its request entity and stops the running trace before a new
		// Trace is built from the current open_uid_lbb and started. onNotify type 22 empties that
		// uid first, so the rebuilt trace carries an empty uid.
		MileTaskUtil.changeDistanceRequestEntity();
		MileTaskUtil.stopTrace();
		trace = new Trace(
				159576L,
				SharedPreUtil.getStringValue(this, "open_uid_lbb", ""));
		MileTaskUtil.startTrace();
	}

	private void ensureGpsEnabled() {
		// Switches the GPS provider on through secure settings only when it is currently off.
		if (!Settings.Secure.isLocationProviderEnabled(getContentResolver(), LocationManager.GPS_PROVIDER))
		{
			Settings.Secure.setLocationProviderEnabled(getContentResolver(), LocationManager.GPS_PROVIDER, true);
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Log.e("BaseApplication", "BaseApplication----onCreate() --------");
		// 必须调用
		mInstance = this;
		// mInstance and context are assigned before anything else because the initialisers and
		// listeners below read them.
		context = this;
		//初始化文件夹和异常监听
		LogUtils.initConfig(context, BBX_PATH);
		// 讯飞语音
		SpeechUtility.createUtility(this, "appid=YOUR_IFLYTEK_APP_ID");
		DebugUtil.isDebug = true;// 设置debug
		// Registers this object as the crash callback; onError then runs the full onAppExit
		// teardown.
		MyCrashHandler.getInstance().init(this,this);
		
		// 百度地图
		SDKInitializer.initialize(this);
		// The map SDK is initialised just before this, so the location client created here and the
		// trace client created next find it ready.
		initLocationClient();
		// This client, with interval (4, 20), is the one getTraceClient returns from now on.
		traceClient = new LBSTraceClient(this);
		traceClient.setInterval(4, 20);

		// Pushed events arrive in onNotify from here on; onAppExit unsubscribes, and addAppObserve
		// subscribes again.
		Publisher.addOb(this);
		
		ForSDk.init(this);

		MobclickAgent.setDebugMode(true);
		MobclickAgent.openActivityDurationTrack(false);
		MobclickAgent.updateOnlineConfig(this);
		try {
			// If GPS is off at start, both GPS flags are cleared and action_open_gps is broadcast,
			// the same intent the provider callbacks send; failures here are only logged.
			locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
			if(!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
				isOpenGPS = false;
				isOpenGPS1 = false;
				sendBroadcast(new Intent("action_open_gps"));
			} else {
				isOpenGPS = true;
				isOpenGPS1 = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// From API 21 the runtime loads multiple dex files natively, so MultiDex.install is only
		// needed below that level.
		if (Build.VERSION.SDK_INT < 21) {
			MultiDex.install(this);
		}
	}
	
	private Criteria createLocationCriteria() {

        // Provider-selection criteria: fine accuracy at low power, cost allowed, and no speed,
        // bearing or altitude.
        Criteria latestCriteria = new Criteria();

        latestCriteria.setAccuracy(Criteria.ACCURACY_FINE);//设置定位精准度

        latestCriteria.setSpeedRequired(false);             //设置是否要求速度

        latestCriteria.setCostAllowed(true);               //设置是否允许产生资费

        latestCriteria.setBearingRequired(false);          //设置是否需要方位信息

        latestCriteria.setAltitudeRequired(false);         //设置是否需要海拔信息

        latestCriteria.setPowerRequirement(Criteria.POWER_LOW);   //设置位置提供者对电池的需求水平

        return latestCriteria;

    }

	@Override
	public void onTerminate() {
		super.onTerminate();
	}

	/**
	 * 百度地图 百度定位
	 */
	private void initLocationClient() {
		// 声明LocationClient类
		// 定位初始化
		mVibrator = (Vibrator) (getApplicationContext()
				.getSystemService(Context.VIBRATOR_SERVICE));
		// Results go to MyLocationListener, which keeps lastLatLng and the last_*_baidu and
		// last_*_lbb preferences current.
		mLocationClient = new LocationClient(context);
		mMyLocationListener = new MyLocationListener();
		mLocationClient.registerLocationListener(mMyLocationListener);

		// 设置定位的相关配置
		LocationClientOption option = new LocationClientOption();

		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		// 可选，设置定位模式，默认高精度
		// LocationMode.Hight_Accuracy：高精度；
		// LocationMode. Battery_Saving：低功耗；
		// LocationMode. Device_Sensors：仅使用设备；

		option.setOpenGps(true); // 可选，默认false,设置是否使用gps

		// bd09ll is the Baidu coordinate system, the one the GPS listener converts into, so both
		// sources write comparable values to lastLatLng.
		option.setCoorType("bd09ll"); // 可选，默认gcj02，设置返回的定位结果坐标系

		option.setAddrType("all");

		int span = 3 * 1000;
		option.setScanSpan(span); // 可选，默认0，即仅定位一次，设置发起连续定位请求的间隔需要大于等于1000ms才是有效的

		option.setIsNeedAddress(true);
		// 可选，设置是否需要地址信息，默认不需要

		option.setLocationNotify(true);
		// 可选，默认false，设置是否当gps有效时按照1S1次频率输出GPS结果

		mLocationClient.setLocOption(option);
		// start() begins the 3-second cycle; startLocation only asks for an extra fix on top of
		// it.
		mLocationClient.start();
	}

	// 启动定位
	public void startLocation() {
		// Does nothing once onAppExit has set the client to null.
		if (mLocationClient != null) {
			mLocationClient.requestLocation();
		}
	}

	public LatLng getLatLng() {
		// (0, 0) means no fix yet; callers can tell it apart because every accepted fix has both
		// coordinates at or above 0.5.
		if (lastLatLng == null) {
			return new LatLng(0.0,0.0);
		} 
		return lastLatLng;
	}

	public MyLocationData getLocationData() {
		// Carries only lastLatLng, so the map location has no accuracy or direction set.
		return new MyLocationData.Builder().latitude(getLatLng().latitude)
				.longitude(getLatLng().longitude).build();
	}

	/**
	 * Baidu SDK callback installed by initLocationClient; it receives a result on every 3-second
	 * cycle and on each startLocation request.
	 */
	public class MyLocationListener implements BDLocationListener {

		/**
		 * A null or out-of-range result sets last_location_status to false and leaves the stored
		 * point unchanged. A valid one is written under both the _baidu and _lbb keys and updates
		 * lastLatLng; address and city are saved only when the SDK supplies them.
		 */
		public void onReceiveLocation(BDLocation location) {
			try {
				if (location == null) {
					SharedPreUtil.putBooleanValue(context,
							"last_location_status", false);
					LogUtils.e(TAG, "11定位失败");
					return;
				}
				// Only positive coordinates of at least 0.5 pass: (30.5, 120.1) is kept, while
				// (0.3, 120.1) and (-33.9, 151.2) are rejected, so southern and western positions
				// never pass.
				if ((location.getLatitude() > 0 && location.getLongitude() > 0)
						&& Math.abs(location.getLatitude()) >= 0.5
						&& Math.abs(location.getLongitude()) >= 0.5
						&& (location.getLatitude() != Double.MIN_VALUE)
						&& (location.getLongitude() != Double.MIN_VALUE)) {
					SharedPreUtil.putBooleanValue(context,
							"last_location_status", true);
					SharedPreUtil.putStringValue(context, "last_lat_baidu",
							location.getLatitude() + "");
					SharedPreUtil.putStringValue(context, "last_lng_baidu",
							location.getLongitude() + "");
					SharedPreUtil.putStringValue(context,"last_lat_lbb",location.getLatitude()+"");
					SharedPreUtil.putStringValue(context,"last_lng_lbb",location.getLongitude()+"");
					lastLatLng = new LatLng(location.getLatitude(),
							location.getLongitude());
					if (location.getAddrStr() != null) {
						SharedPreUtil.putStringValue(context, "last_addr_lbb",
								location.getAddrStr());
					}
					if (location.getCity() != null) {
						SharedPreUtil.putStringValue(context, "last_city_lbb",
								location.getCity());
					}
					LogUtils.e(TAG, "11定位成功");
				} else {
					SharedPreUtil.putBooleanValue(context,
							"last_location_status", false);
					LogUtils.e(TAG, "11定位失败");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * Required by the listener interface; hotspot notices are ignored.
		 */
		public void onConnectHotSpotMessage(String s, int i) {
		}
	}

	/**
	 * 数据存储
	 * 
	 */
	public void put(String k, Object v) {
		// No key check: a second put with the same key replaces the value, and get returns null
		// for a key that was never put or after clear.
		dataMap.put(k, v);
	}
	
	public void clear(){
		dataMap.clear();
	}

	public Object get(String k) {
		return dataMap.get(k);
	}
	
	public DispatchOrderTask getTask;

	public interface OnLocationResultListener {
		void onLocationResult(boolean result);
	}

	/**
	 * 获取派单详情，更新消息并提示新订单
	 */
	public void getDispatchList(final OfficialMessage message,final String msg_type, final String order_id,final boolean isTakeing) {
		// If a previous dispatch task still reports isLoading, the driver hears the waiting prompt
		// and no new request is made.
		if (getTask != null && (getTask == null || getTask.isLoading)) {
			BaiduTTSUtil.play(context, R.string.waiting);
			return;
		}
		// The task fetches the dispatch details for order_id; success or fail runs later, after
		// this method has returned.
		new DispatchOrderTask(BaseApplication.this, order_id, msg_type,
				new BaseBBXTask.Back() {
					public void success(Object data) {
						// Only a DispatchOrder result is processed; any other data skips the store
						// updates, the announcement and reload.
						if (data != null && data instanceof DispatchOrder) {
							Logs.e("CMD_TYPE_OFFLINE_RESPONSE-------21--0001--");
							DispatchOrder info = (DispatchOrder) data;
							OfficialOrder officialOrder = OrderUtil.changeToOfficialOrder(info.info);
							List<OfficialOrder> list = new ArrayList<OfficialOrder>();
							// An order already stored has its row and the message rewritten and is
							// announced. An order not yet stored is announced only while its
							// status is 10 or below; a higher status deletes its id from the store
							// instead.
							if (OrderListManager.getInstance(context).hasExit(officialOrder.order_id)) {
								
								// jsonData is cleared before serialising so the new JSON does not
								// embed the previous one, and is then replaced with the freshly
								// built string.
								officialOrder.jsonData = null;
								officialOrder.jsonData = new JsonBuild().setModel(officialOrder).getJsonString1();
								OrderListManager.getInstance(context).updapteOrder(officialOrder);
								String isSuccess = "";
								// msg_type must be numeric or parseInt throws; only 1101 adds the
								// '收到1笔新订单：' prefix.
								int checkNum = Integer.parseInt(message.msg_type);
								if (checkNum == 1101) {
									isSuccess = "收到1笔新订单：";
								}
								String appoint_time = TimeUtil.changeTimeFormat(officialOrder.appoint_time,"MM-dd") +" "+TimeUtil.changeTimeFormat(officialOrder.appoint_time,"HH:mm");
								String route = "从"+officialOrder.getStartAddress()+"至"+officialOrder.getEndAddress()+"，";
								String status = "";
								// The offline-payment note is appended only when order_origin and
								// own_expense are both "1".
								if (!TextUtils.isEmpty(officialOrder.order_origin)&&officialOrder.order_origin.equals("1")&&!TextUtils.isEmpty(officialOrder.own_expense)&&officialOrder.own_expense.equals("1")) {
									status = "后台自费出行订单，请线下收款。";
								}
								
								message.msg_context = isSuccess+appoint_time+route+"请及时联系乘客。"+status;
								message.jsonData = null;
								String jsonString2 = new JsonBuild().setModel(message).getJsonString1();
								message.jsonData = jsonString2;
								OrderListManager.getInstance(context)
										.updapteOfficialMessage(message);
								list.add(officialOrder);
							} else {
								if (officialOrder.getOrder_status() > 10) {
									OrderListManager.getInstance(context)
											.delete(officialOrder.order_id);
								} else {
									list.add(officialOrder);
								}
							}

							// Any text built above is replaced here. For one order and msg_type
							// 1101 the text is '收到1笔新订单：' + 'MM-dd HH:mm' + '从A至B，' + '请及时联系乘客。',
							// followed by the payment note if it applies.
							if (!list.isEmpty()) {
								if (message != null) {
									String isSuccess = "";
									int checkNum = Integer.parseInt(message.msg_type);
									if (checkNum == 1101) {
										isSuccess = "收到" + list.size()+"笔新订单：";
									}
									String orderInfo = "";
									String status = "";
									for (OfficialOrder official : list) {
										orderInfo = orderInfo + TimeUtil.changeTimeFormat(official.appoint_time,"MM-dd") +" "+TimeUtil.changeTimeFormat(official.appoint_time,"HH:mm")
												+ "从"+official.getStartAddress()+"至"+official.getEndAddress()+"，";
										if (!TextUtils.isEmpty(official.order_origin)&&official.order_origin.equals("1")&&!TextUtils.isEmpty(official.own_expense)&&official.own_expense.equals("1")) {
											status = "后台自费出行订单，请线下收款。";
										}
									}
									message.msg_context = isSuccess+orderInfo+"请及时联系乘客。"+status;
									message.jsonData = null;
									String jsonString2 = new JsonBuild().setModel(message).getJsonString1();
									message.jsonData = jsonString2;
									OrderListManager.getInstance(context).updapteOfficialMessage(message);
								}
								// The new-order dialog receives the announced list and the
								// isTakeing flag exactly as passed in.
								OrderNotifyUtils.newOrderDialog(context,list,isTakeing);
							}
							// Runs whenever a DispatchOrder arrived, even if nothing was
							// announced.
							reload();
						}
					}

					@Override
					public void fail(int code, String msg, Object data) {
						// On failure the store and message stay untouched; the driver is only told
						// by speech to refresh the list.
						BaiduTTSUtil.play(context,"您有一笔新订单获取失败，请刷新列表！");
					}
				}).start();
	}

	/**
	 * 刷新列表
	 * 
	 */
	public void remove(String orderId) {
		// The local row is deleted before listeners are signalled, so a reload reads the list
		// without it.
		OrderListManager.getInstance(context).delete(orderId);
		reload();
	}

	/**
	 * 刷新列表
	 * 
	 */
	public void reload() {
		// List refreshes in this class go through OrderStatusUtil.notifyAction.
		OrderStatusUtil.notifyAction(context);
	}

	public void addAppObserve() {
		// Subscribes again after onAppExit has removed this observer.
		Publisher.addOb(this);
	}

	/**
	 * 程式退出的时候执行的业务逻辑，回收一些资源
	 */
	public void onAppExit() {
		// The log upload (with the current uid) and the preference commit come first, while the
		// SDK is still running and the uid is still available; activities are finished last.
		LogUtils.uploadLog(context,ForSDk.getUid(context),LOG_PATH);
		SharedPreUtil.commit(context);
		ForSDk.stopSDKService(context);
		Publisher.removeOb(this);
		Publisher.clear();
		ToastUtil.cancelToast();
		dataMap.clear();
		// After this, startLocation does nothing.
		mLocationClient = null;
		BaiduTTSUtil.isStop = true;
		MileTaskUtil.order_id = null;
		MileTaskUtil.isStop = true;
		MileTaskUtil.isStart = false;
		MileTaskUtil.stopTrace();
		MarkerUtil.clear();
		MobclickAgent.onKillProcess(context);
		TTS_XunFei.getInstance(context).destroy();
		clearActivity();
	}

	@Override
	public void onError() {
		// Crash callback from MyCrashHandler; it runs the same teardown as a normal exit.
		onAppExit();
	}

	@Override
	public void onNotify(int type, Object m) {
		Log.e("xxx", "CMD_TYPE_OFFLINE_RESPONSE-------0--,type:" + type);
		// Types 1, 2 and 8 go straight to OrderNotifyUtils, and 3 and 5 become off-line and
		// on-line broadcasts. Type 4 replays offline messages, 20 announces a payment, 22 forces
		// logout, 23 shows a text dialog and 24 reloads the order list; other types are ignored.
		switch (type) {
		case 1://1 新订单
			OrderNotifyUtils.newOrder(context, m);
			break;
		case 2://2 订单取消
			OrderNotifyUtils.cancelOrder(context, m);
			break;
		case 3://3 状态过期，下线通知
			sendBroadcast(new Intent("action_off_line"));
			break;
		case 8://8
			OrderNotifyUtils.changeByService(context, m);
			break;
		case 5://5
			sendBroadcast(new Intent("action_on_line"));
			break;
		case 4://4 离线消息
			Log.e("xxx", "CMD_TYPE_OFFLINE_RESPONSE-------1");
			// Each offline message is stored as an OfficialMessage row and forwarded to its
			// matching notifier; the last one in the batch advances the offline cursor.
			if (m instanceof Jmsg) {// 离线消息
				Jmsg jmsg = (Jmsg) m;
				if (jmsg != null && jmsg.msgs != null) {
					for (int j = 0; j < jmsg.msgs.size(); j++) {
						Msg msg = jmsg.msgs.get(j);

						if (msg != null) {
							switch (msg.type) {
							case 1101://1101 新订单通知
								Log.e("xxx",
										"CMD_TYPE_OFFLINE_RESPONSE-------21");
								List<OfficialMessage> fieList_1101 = new ArrayList<OfficialMessage>();
								OfficialMessage officialMessage_1101 = new OfficialMessage();
								// Stored messages get msg_isshow "0" and the local creation time;
								// title and text depend on the type.
								officialMessage_1101.msg_createtime = TimeUtil.getTime();
								officialMessage_1101.msg_isshow = "0";
								officialMessage_1101.msg_id = msg.id;
								officialMessage_1101.msg_type = msg.type+"";
								officialMessage_1101.msg_to = msg.to;
								officialMessage_1101.msg_time = msg.time;
								officialMessage_1101.msg_data = msg.data;
								officialMessage_1101.msg_title = "新订单通知";
								String appoint_time_1101 ="";
								String context_1101 ="";
								String status_1101 ="";
								// If msg.data does not parse into an order, the text falls back to
								// '收到1笔新订单：，请及时联系乘客。', with empty time and route.
								OfficialOrder officialOrder_101 = (OfficialOrder) new JsonBuild().getData(OfficialOrder.class, msg.data);
								if (officialOrder_101!=null) {
									appoint_time_1101 = TimeUtil.changeTimeFormat(officialOrder_101.appoint_time,"MM-dd") +" "+TimeUtil.changeTimeFormat(officialOrder_101.appoint_time,"HH:mm");
									context_1101 ="从"+officialOrder_101.getStartAddress()+"至"+officialOrder_101.getEndAddress();
									if (!TextUtils.isEmpty(officialOrder_101.order_origin)&&officialOrder_101.order_origin.equals("1")&&!TextUtils.isEmpty(officialOrder_101.own_expense)&&officialOrder_101.own_expense.equals("1")) {
										status_1101 = "后台自费出行订单，请线下收款。";
									}
								}
								officialMessage_1101.msg_context = "收到1笔"+"新订单："+appoint_time_1101+context_1101+"，请及时联系乘客。"+status_1101;
								officialMessage_1101.jsonData = null;
								String jsonString_101 = new JsonBuild().setModel(officialMessage_1101).getJsonString1();
								officialMessage_1101.jsonData = jsonString_101;
								fieList_1101.add(officialMessage_1101);

								OrderListManager.getInstance(context)
										.inserts(fieList_1101);

								OrderNotifyUtils.newOrder1(context,
										msg, msg.data);
								break;

							case 1102://1102 订单取消
								Log.e("xxx",
										"CMD_TYPE_OFFLINE_RESPONSE-------22");
								List<OfficialMessage> fieList_1102 = new ArrayList<OfficialMessage>();
								OfficialMessage officialMessage_1102 = new OfficialMessage();
								officialMessage_1102.msg_createtime = TimeUtil.getTime();
								officialMessage_1102.msg_isshow = "0";
								officialMessage_1102.msg_id = msg.id;
								officialMessage_1102.msg_type = msg.type+"";
								officialMessage_1102.msg_to = msg.to;
								officialMessage_1102.msg_time = msg.time;
								officialMessage_1102.msg_data = msg.data;
								officialMessage_1102.msg_title = "订单已取消";
								// Without a parsable order, msg_context stays unset for
								// cancellations; the 1103 branch behaves the same way.
								OfficialOrder officialOrder_102 = (OfficialOrder) new JsonBuild().getData(OfficialOrder.class, msg.data);
								if (officialOrder_102!=null) {
									officialMessage_1102.msg_context = "乘客已取消订单："+TimeUtil.changeTimeFormat(officialOrder_102.appoint_time,"MM-dd") +" "+TimeUtil.changeTimeFormat(officialOrder_102.appoint_time,"HH:mm")+"从"+officialOrder_102.getStartAddress()+"至"+officialOrder_102.getEndAddress()+"。";
								}
								officialMessage_1102.jsonData = null;
								String jsonString_102 = new JsonBuild().setModel(officialMessage_1102).getJsonString1();
								officialMessage_1102.jsonData = jsonString_102;
								fieList_1102.add(officialMessage_1102);

								OrderListManager.getInstance(context)
										.inserts(fieList_1102);

								OrderNotifyUtils.cancelOrder1(context,
										msg);
								break;

							case 1103://1103 改派订单通知
								Log.e("xxx",
										"CMD_TYPE_OFFLINE_RESPONSE-------23");
								List<OfficialMessage> fieList_1103 = new ArrayList<OfficialMessage>();
								OfficialMessage officialMessage_1103 = new OfficialMessage();
								officialMessage_1103.msg_createtime = TimeUtil.getTime();
								officialMessage_1103.msg_isshow = "0";
								officialMessage_1103.msg_id = msg.id;
								officialMessage_1103.msg_type = msg.type+"";
								officialMessage_1103.msg_to = msg.to;
								officialMessage_1103.msg_time = msg.time;
								officialMessage_1103.msg_data = msg.data;
								officialMessage_1103.msg_title = "订单已改派";
								OfficialOrder officialOrder_103  = (OfficialOrder) new JsonBuild().getData(OfficialOrder.class, msg.data);
								if (officialOrder_103!=null) {
									officialMessage_1103.msg_context = "您已改派订单："+TimeUtil.changeTimeFormat(officialOrder_103.appoint_time,"MM-dd") +" "+TimeUtil.changeTimeFormat(officialOrder_103.appoint_time,"HH:mm")+"从"+officialOrder_103.getStartAddress()+"至"+officialOrder_103.getEndAddress()+"。";
								}
								officialMessage_1103.jsonData = null;
								String jsonString_103 = new JsonBuild().setModel(officialMessage_1103).getJsonString1();
								officialMessage_1103.jsonData = jsonString_103;
								fieList_1103.add(officialMessage_1103);

								OrderListManager.getInstance(context)
										.inserts(fieList_1103);

								OrderNotifyUtils.changeByService1(context,msg);
								break;
							// Inside a batch, type 4 is a re-login request handed to
							// OrderNotifyUtils together with its data.
							case 4://4 重新登录
								OrderNotifyUtils.isReLogin(context, msg.data);
								break;
							// Payment notice: it also sets msg_isread to "0", builds its text from
							// the Pay payload, marks the order finished and broadcasts
							// action_pay_online.
							case 1181://收款成功
								List<OfficialMessage> fieList_1181 = new ArrayList<OfficialMessage>();
								OfficialMessage officialMessage_1181 = new OfficialMessage();
								officialMessage_1181.msg_createtime = TimeUtil.getTime();
								officialMessage_1181.msg_isshow = "0";
								officialMessage_1181.msg_isread="0";
								officialMessage_1181.msg_type = msg.type+"";
								officialMessage_1181.msg_to = msg.to;
								officialMessage_1181.msg_id = msg.id;
								officialMessage_1181.msg_time = msg.time;
								officialMessage_1181.msg_data = msg.data;
								String appoint_time ="";
								String status = "";
								String phoneNumber = "";
								String priceMsg = "";
								String shouKuan = "";
								officialMessage_1181.msg_title = "收款通知";
								// 取出内层  
								Pay pay = (Pay) new JsonBuild().getData(Pay.class, msg.data);
								if (pay!=null) {
								
									if (!TextUtils.isEmpty(pay.appoint_time)) {
										appoint_time = pay.appoint_time;
									}
									if (pay.order_id != null) {
										// The tail number comes from the stored order's start
										// phone, falling back to the order's driver phone.
										// Pay.passenger_phone is used when the order is not stored
										// or order_id is missing.
										OfficialOrder official = OrderListManager.getInstance(context).getOrder(pay.order_id);
										if (official!=null) {
											String phoneNum = official.getStartPhone(false);
											// With 11 or more characters this takes characters
											// 8–11, so "13800001234" gives "1234". With 4–10
											// characters it takes the last four; shorter or empty
											// values fall through to the next source.
											if (!TextUtils.isEmpty(phoneNum)&&phoneNum.length()>=11) {
												phoneNumber = phoneNum.substring(7, 11);
											}else if (!TextUtils.isEmpty(phoneNum)&&phoneNum.length()>=4) {
												phoneNumber = phoneNum.substring(phoneNum.length()-4, phoneNum.length());
											}else {
												String driver_phone = official.driver_phone;
												if (!TextUtils.isEmpty(driver_phone)&&driver_phone.length()>=4) {
													phoneNumber = driver_phone.substring(driver_phone.length()-4, driver_phone.length());
												}else {
													phoneNumber = official.getStartPhone(false);
												}
											}
										}else {
											if (!TextUtils.isEmpty(pay.passenger_phone)&&pay.passenger_phone.length()>=11) {
												phoneNumber = pay.passenger_phone.substring(7, 11);
											}else if (!TextUtils.isEmpty(pay.passenger_phone)&&pay.passenger_phone.length()>=4) {
												phoneNumber = pay.passenger_phone.substring(pay.passenger_phone.length()-4, pay.passenger_phone.length());
											}else {
												phoneNumber = pay.passenger_phone;
											}
										}
									}else {
										if (!TextUtils.isEmpty(pay.passenger_phone)&&pay.passenger_phone.length()>=11) {
											phoneNumber = pay.passenger_phone.substring(7, 11);
										}else if (!TextUtils.isEmpty(pay.passenger_phone)&&pay.passenger_phone.length()>=4) {
											phoneNumber = pay.passenger_phone.substring(pay.passenger_phone.length()-4, pay.passenger_phone.length());
										}else {
											phoneNumber = pay.passenger_phone;
										}
									}
									
									if (pay.price!=null&&!pay.price.equals("")) {
										// price is in fen: "1250" shows as "12.50元". A
										// non-numeric price throws NumberFormatException.
										BigDecimal big = new BigDecimal(Integer.parseInt(pay.price)/100.0+"");
										priceMsg =  big.setScale(2, BigDecimal.ROUND_HALF_DOWN)+"元";
									}
									// Only weixin/wx_JSAPI and alipay are spoken aloud; line and
									// monthly/aa_monthly set text only. Any other gateway keeps
									// the title '收款通知' and leaves msg_context unset.
									if (pay.gateway!=null) {
										if (pay.gateway.equals("weixin")||pay.gateway.equals("wx_JSAPI")) {
											shouKuan = "微信支付"; 
											officialMessage_1181.msg_title = "已完成订单通知";
											officialMessage_1181.msg_context = "您有一笔"+TimeUtil.changeTimeFormat(appoint_time,"yyyy年MM月dd日")+"，来自尾号"+phoneNumber+"的乘客，"+"金额共"+priceMsg+"，该乘客已【"+shouKuan+"】。";
											String number = "";
											if (!TextUtils.isEmpty(phoneNumber)) {
												// Spaces between digits make speech read them one by
												// one: "1234" becomes " 1 2 3 4".
												for (int i = 0; i < phoneNumber.length(); i++) {
													number += " "+phoneNumber.substring(i, i+1);
												}
											} else {
												number = phoneNumber;
											}
											BaiduTTSUtil.play(context,"您有一笔"+TimeUtil.changeTimeFormat(appoint_time,"yyyy年MM月dd日 HH:mm")+"来自尾号"+number+"的订单收款，金额共"+priceMsg+"，该乘客已"+shouKuan+"。");
										}else if (pay.gateway.equals("alipay")) {
											shouKuan = "支付宝支付"; 
											officialMessage_1181.msg_title = "已完成订单通知";
											officialMessage_1181.msg_context = "您有一笔"+TimeUtil.changeTimeFormat(appoint_time,"yyyy年MM月dd日")+"，来自尾号"+phoneNumber+"的乘客，"+"金额共"+priceMsg+"，该乘客已【"+shouKuan+"】。";
											String number = "";
											if (!TextUtils.isEmpty(phoneNumber)) {
												for (int i = 0; i < phoneNumber.length(); i++) {
													number += " "+phoneNumber.substring(i, i+1);
												}
											} else {
												number = phoneNumber;
											}
											BaiduTTSUtil.play(context,"您有一笔"+TimeUtil.changeTimeFormat(appoint_time,"yyyy年MM月dd日 HH:mm")+"来自尾号"+number+"的订单收款，金额共"+priceMsg+"，该乘客已"+shouKuan+"。");
										}else if (pay.gateway.equals("line")) {
											shouKuan = "现金支付"; 
											officialMessage_1181.msg_title = "已完成订单通知";
											officialMessage_1181.msg_context = "您有一笔"+TimeUtil.changeTimeFormat(appoint_time,"yyyy年MM月dd日")+"，来自尾号"+phoneNumber+"的乘客，"+"金额共"+priceMsg+"，该乘客已【"+shouKuan+"】。";
										}else if (pay.gateway.equals("monthly") || pay.gateway.equals("aa_monthly")) {
											shouKuan = "选择【公务月结】";
											// aa_monthly reuses the monthly text with its own
											// label.
											if (pay.gateway.equals("aa_monthly")) {
												shouKuan = "选择【公务月结-AA支付】";
											}
											status = "已完成订单";
											officialMessage_1181.msg_title = status+"通知";
											officialMessage_1181.msg_context = "您有一笔"+TimeUtil.changeTimeFormat(appoint_time,"yyyy年MM月dd日")+"，来自尾号"+phoneNumber+"的乘客，"+"金额共"+priceMsg+"，该乘客已"+shouKuan+"。";
										}
									}
									// finishCar receives an empty id when Pay carries none.
									String order_id_Str = "";
									if (pay.order_id!=null) {
										order_id_Str = pay.order_id;
									}
									OrderListManager.getInstance(context).finishCar(order_id_Str);
								}
								officialMessage_1181.jsonData = null;
								String jsonString_1181 = new JsonBuild().setModel(officialMessage_1181).getJsonString1();
								officialMessage_1181.jsonData = jsonString_1181;
								fieList_1181.add(officialMessage_1181);

								OrderListManager.getInstance(context)
										.inserts(fieList_1181);
								// Sent after the row is inserted, so receivers can already read
								// the new message.
								sendBroadcast(new Intent("action_pay_online"));
								break;
							case 9999://9999
								// Shows the content of the TextMsg in msg.data in a one-button
								// dialog whose button only dismisses it.
								TextMsg msg2 = (TextMsg)new JsonBuild().getData(TextMsg.class, msg.data);
								final MyAlertDailog dailog1 = new MyAlertDailog(context);
								dailog1.setTitle(getString(R.string.mydailog_title));
								dailog1.setContentWV(msg2.content);
								dailog1.setSingle("知道了");
								if (dailog1 != null && !dailog1.isShowing()) {
									dailog1.show();
								}
								dailog1.setOnClickSingleListener(new MyAlertDailog.onClickSingleListener() {

									@Override
									public void onClickSingle() {
										dailog1.dismiss();

									}
								});
								break;

							default:
								break;
							}
						}
						
						// After the last message, the next offline id is saved as last id + 1, and
						// another fetch is requested while maxid is at least the last id. For ids
						// "40","41" with maxid "45", 42 is stored and a fetch follows; both
						// strings must be numeric.
						if (jmsg.msgs.size() - 1 == j) {
							SharedPreUtil.putLongValue(context,"offline_id_lbb",
									Long.parseLong(msg.id)+1);
							if (Long.parseLong(jmsg.maxid) >= Long.parseLong(msg.id))	
								ForSDk.getOffNotify(context);
						}

					}
				} else if (jmsg != null && jmsg.msgs == null) {
					// A batch with no message list moves the cursor straight to maxid.
					SharedPreUtil.putLongValue(context, "offline_id_lbb",
							Long.parseLong(jmsg.maxid));
				}
			}
			break;
		case 20://20 收款消息
			// Live payment push: Pay is parsed from msg_data as in the offline 1181 case, but no
			// message row is stored. A missing msg_data key raises JSONException, which is logged
			// and skips everything below.
			if (m != null && m instanceof JSONObject) {
				JSONObject obj = (JSONObject) m;
				try {
					// 取出内层 
					Pay pay = (Pay) new JsonBuild().getData(Pay.class, obj.getString(GMsg.msg_data));
					if (pay!=null) {
						String appoint_time ="";
						String phoneNumber = "";
						String priceMsg = "";
						String shouKuan = "";
						
						if (!TextUtils.isEmpty(pay.appoint_time)) {
							appoint_time = pay.appoint_time;
						}
						if (pay.order_id != null) {
							OfficialOrder official = OrderListManager.getInstance(context).getOrder(pay.order_id);
							if (official!=null) {
								String phoneNum = official.getStartPhone(false);
								if (!TextUtils.isEmpty(phoneNum)&&phoneNum.length()>=11) {
									phoneNumber = phoneNum.substring(7, 11);
								}else if (!TextUtils.isEmpty(phoneNum)&&phoneNum.length()>=4) {
									phoneNumber = phoneNum.substring(phoneNum.length()-4, phoneNum.length());
								}else {
									String driver_phone = official.driver_phone;
									if (!TextUtils.isEmpty(driver_phone)&&driver_phone.length()>=4) {
										phoneNumber = driver_phone.substring(driver_phone.length()-4, driver_phone.length());
									}else {
										phoneNumber = official.getStartPhone(false);
									}
								}
							}else {
								if (!TextUtils.isEmpty(pay.passenger_phone)&&pay.passenger_phone.length()>=11) {
									phoneNumber = pay.passenger_phone.substring(7, 11);
								}else if (!TextUtils.isEmpty(pay.passenger_phone)&&pay.passenger_phone.length()>=4) {
									phoneNumber = pay.passenger_phone.substring(pay.passenger_phone.length()-4, pay.passenger_phone.length());
								}else {
									phoneNumber = pay.passenger_phone;
								}
							}
						}else {
							if (!TextUtils.isEmpty(pay.passenger_phone)&&pay.passenger_phone.length()>=11) {
								phoneNumber = pay.passenger_phone.substring(7, 11);
							}else if (!TextUtils.isEmpty(pay.passenger_phone)&&pay.passenger_phone.length()>=4) {
								phoneNumber = pay.passenger_phone.substring(pay.passenger_phone.length()-4, pay.passenger_phone.length());
							}else {
								phoneNumber = pay.passenger_phone;
							}
						}
						
						if (pay.price!=null&&!pay.price.equals("")) {
							// Fen to yuan as in the offline case, for example "705" gives 7.05元
							// and "5" gives 0.05元.
							BigDecimal big = new BigDecimal(Integer.parseInt(pay.price)/100.0+"");
							priceMsg =  big.setScale(2, BigDecimal.ROUND_HALF_DOWN)+"元";
						}
						if (pay.gateway!=null) {
							// Unlike the offline 1181 path, cash and monthly payments produce no
							// speech here, and no title or text is built.
							if (pay.gateway.equals("weixin")||pay.gateway.equals("wx_JSAPI")) {
								shouKuan = "微信支付"; 
								String number = "";
								if (!TextUtils.isEmpty(phoneNumber)) {
									for (int i = 0; i < phoneNumber.length(); i++) {
										number += " "+phoneNumber.substring(i, i+1);
									}
								} else {
									number = phoneNumber;
								}
								BaiduTTSUtil.play(context,"您有一笔"+TimeUtil.changeTimeFormat(appoint_time,"yyyy年MM月dd日 HH:mm")+"来自尾号"+number+"的订单收款，金额共"+priceMsg+"，该乘客已"+shouKuan+"。");
							}else if (pay.gateway.equals("alipay")) {
								shouKuan = "支付宝支付"; 
								String number = "";
								if (!TextUtils.isEmpty(phoneNumber)) {
									for (int i = 0; i < phoneNumber.length(); i++) {
										number += " "+phoneNumber.substring(i, i+1);
									}
								} else {
									number = phoneNumber;
								}
								BaiduTTSUtil.play(context,"您有一笔"+TimeUtil.changeTimeFormat(appoint_time,"yyyy年MM月dd日 HH:mm")+"来自尾号"+number+"的订单收款，金额共"+priceMsg+"，该乘客已"+shouKuan+"。");
							}
						}
						String order_id_Str = "";
						if (pay.order_id!=null) {
							order_id_Str = pay.order_id;
						}
						OrderListManager.getInstance(context).finishCar(order_id_Str);
						sendBroadcast(new Intent("action_pay_online"));
						}
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
			}
			break;
		case 22://22 需要手动设置跳转到登录界面
			// Forced logout: the SDK login, mileage gathering, GPS upload and login tasks stop.
			// The uid is emptied before changeTrace so the rebuilt trace carries no uid, the token
			// and cached data are cleared, and a dialog plus speech tell the driver.
			LogUtils.debug(TimeUtil.getTime()+"onExit ");
			ForSDk.unlogin(context);
			MileTaskUtil.order_id = null;
			MileTaskUtil.stopGather();
			ForSDk.stopSDKService(context);
			UpDriverGpsTask.stop();
			DriverSdkLoginTask.stop();
			LogUtils.debug(TimeUtil.getTime()+"beLogin ");
			SharedPreUtil.putStringValue(context, "open_uid_lbb", "");
			MileTaskUtil.stopTrace();
			changeTrace();
			SharedPreUtil.putStringValue(context, "access_token_lbb", "");
			LoginUtil.clearCacheData(context);
			final MyAlertDailog dailog = new MyAlertDailog(context);
			dailog.setTitle(getString(R.string.mydailog_title));
			dailog.setContent("您的账号在别处登录！");
			dailog.setSingle("确定");
			if (dailog != null && !dailog.isShowing()) {
				dailog.show();
			}
			dailog.setOnClickSingleListener(new MyAlertDailog.onClickSingleListener() {
				
				@Override
				public void onClickSingle() {
					dailog.dismiss();
					// FLAG_ACTIVITY_NEW_TASK is required to start an activity from the application
					// context. The login screen starts only if it is not already running, and
					// every other tracked activity is then finished.
					if(!SystemUtil.isActRunning(context, LoginActivity.class.getName())){
						Intent intent = new Intent(context, LoginActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent);
					}
					if (BaseActivity.activityList!=null) {
						for (Activity activity:BaseActivity.activityList) {
							if (!(activity instanceof LoginActivity)) {
								activity.finish();
							}
						}
					}
				}
			});
			BaiduTTSUtil.play(context,context.getString(R.string.login_other));
			break;
		case 23://23 推送特殊消息
			// Shows the TextMsg content from msg_data in a dismiss-only dialog; a missing key is
			// logged and nothing is shown.
			if (m != null && m instanceof JSONObject) {
			JSONObject obj = (JSONObject) m;
			try {
				// 取出特殊消息内层
				TextMsg msg2 = (TextMsg) new JsonBuild().getData(TextMsg.class, obj.getString(GMsg.msg_data));
				final MyAlertDailog dailog2 = new MyAlertDailog(context);
				dailog2.setTitle(getString(R.string.mydailog_title));
				dailog2.setContentWV(msg2.content);
				dailog2.setSingle("知道了");
				if (dailog2 != null && !dailog2.isShowing()) {
					dailog2.show();
				}
				dailog2.setOnClickSingleListener(new MyAlertDailog.onClickSingleListener() {
					
					@Override
					public void onClickSingle() {
						dailog2.dismiss();
					}
				});
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
			break;
		case 24://24  更新订单列表
			// Requests the order list again starting from position and index 0.
			OrderListBuild orderListBuild = new OrderListBuild(context);
			orderListBuild.pos = 0;
			orderListBuild.index =  0;
			OrderListTak orderListTak = new OrderListTak(context,  orderListBuild, false, 0);
			orderListTak.start();
			break;
		default:
			break;
		}
	}
}
