/*
 * Gives the navigation SDK one static entry point to its host app. Most queries and commands go
 * through a ServiceBridge as an integer action code, an int argument and an optional payload. Each
 * wrapper supplies its own fallback when there is no bridge or the reply lacks the expected key.
 * Static state holds the application context, a fallback activity, an optional ActivityProvider
 * and the two broadcast receivers. initialize must run before anything needs a context, and
 * release removes the registrations and shuts down statistics and shared resources.
 */
package com.baidu.navisdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.navisdk.comapi.offlinedata.OfflineDataController;
import com.baidu.navisdk.comapi.setting.BNSettingManager;
import com.baidu.navisdk.comapi.statistics.StatisticsCollector;
import com.baidu.navisdk.comapi.statistics.StatisticsNotifier;
import com.baidu.navisdk.debug.SDKDebugFileUtil;
import com.baidu.navisdk.module.cloudconfig.CloudConfigManager;
import com.baidu.navisdk.preset.model.PresetModel;
import com.baidu.navisdk.ui.routeguide.asr.xdvoice.XDVoiceController;
import com.baidu.navisdk.util.common.CommonInitializer;
import com.baidu.navisdk.util.common.CommonResourceManager;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.common.MessageDispatcher;
import com.baidu.navisdk.util.jar.JarUtils;
import com.baidu.navisdk.util.listener.NetworkListener;
import com.baidu.navisdk.util.listener.SDCardListener;
import com.baidu.navisdk.util.listener.SystemListeners;
import com.baidu.navisdk.util.statistic.StatisticsManager;
import com.baidu.navisdk.util.statistic.datacheck.DataCheckManager;

import java.io.IOException;
import java.io.InputStream;

/**
 * All members are static, so the fields below are shared process-wide and every caller sees the
 * same bridge, context and activity.
 */
public class NaviSdkFacade {

	/**
	 * Fallback activity set by setCurrentActivity; it is returned only when the provider is absent
	 * or reports null.
	 */
	private static Activity activity ;
	/**
	 * Stored application context; getAppContext returns it only when no provider activity is
	 * available.
	 */
	private static Context appContext;
	/**
	 * The receivers are kept so unregisterReceivers can remove the same instances that were
	 * registered; it nulls them afterwards.
	 */
	private static NetworkListener networkListener;
	private static SDCardListener sdCardListener;
	/**
	 * Host callback; while it is null, every forwarding method below skips the call and returns
	 * its own default.
	 */
	private static ServiceBridge bridge;
	/**
	 * When set and it yields a non-null activity, it takes precedence over both activity and
	 * appContext.
	 */
	private static ActivityProvider activityProvider = null;

	/**
	 * Each call names an action by number; callForBundle replies may be null or lack a key, so
	 * callers check both before reading.
	 */
	public interface ServiceBridge {
		boolean callForBoolean(int action, int arg, Object data);
		Bundle callForBundle(int action, int arg, Object data);
	}
	
	public interface ActivityProvider {
		Activity getCurrentActivity();
		Activity getForegroundActivity();
	}
	
	/**
	 * isHwMmEnabled compares this value and only proceeds when it equals "huawei" exactly, case
	 * included.
	 */
	public static String sourceType = "others";//源

	/**
	 * 检测point是否在cityId的城市
	 */
	public static boolean isPointInCity(long x, long y, int cityId) {
		// The coordinates and city id travel in a Bundle under "x", "y" and "cityId"; without a
		// bridge the answer is false.
		if (bridge != null) {
			Bundle bd = new Bundle();
			bd.putLong("x", x);
			bd.putLong("y", y);
			bd.putInt("cityId", cityId);
			return bridge.callForBoolean(31, -1, bd);
		}
		return false;
	}

	/**
	 * 获取境外城市的cityId，取不到时返回-1
	 */
	public static int getOutChinaCityId() {
		// -1 covers three cases: no bridge, a null reply, or a reply without the key.
		if (bridge != null) {
			Bundle bd = bridge.callForBundle(30, -1, null);
			if (bd != null && bd.containsKey("key.outchina.cityid")) {
				return bd.getInt("key.outchina.cityid", -1);
			}
		}
		return -1;
	}
	
	/**
	 * 获取车牌号 
	 */
	public static String getCarNum() {
		// The bridge value wins; a null or empty result, including the no-bridge case, falls back
		// to the locally stored plate.
		String carNum = "";
		if (bridge != null) {
			Bundle bd = bridge.callForBundle(44, 0, null);
			if ((bd != null) && bd.containsKey("carNum")) {
				carNum = bd.getString("carNum");
			}
		}
		if(TextUtils.isEmpty(carNum)){
			carNum = BNSettingManager.getPlateFromLocal(getAppContext());
		}
		
		return carNum;
	}

	public static boolean hasCarType() {
		// Any non-zero type counts, negative values included; 0 also stands for no bridge or a
		// missing key.
		return (getCarType() != 0);
	}
	
	/**
	 * 获取车类型
	 */
	private static int getCarType() {
		int result = 0;
		if (bridge != null) {
			Bundle bd = bridge.callForBundle(52, 0, null);
			if (bd != null && bd.containsKey("carType")) {
				result = bd.getInt("carType");
			}
		}
		return result;
	}
	
	/**
	 * 判断用户是否登陆
	 */
	public static boolean isUserLogin() {
		if (bridge != null) {
			Bundle bd = bridge.callForBundle(45, 0, null);
			if (bd != null && bd.containsKey("UserIsLogin")) {
				return bd.getBoolean("UserIsLogin");
			}
		}
		return false;
	}
	
	/**
	 * 获取版本时间
	 */
	private static String getBaselineVerTime(){
		if(bridge != null){
			Bundle bd = bridge.callForBundle(53,0,null);
			if(bd != null && bd.containsKey("baseline_vertime")){
				return bd.getString("baseline_vertime");
			}
		}
		return null;
	}
	
	/**
	 * 获取版本时间后缀，没有时返回空串
	 */
	public static String getBaselineVerSuffix(){
		// Example: a time of "123" yields ".123"; null or "" yields "", so callers can append the
		// result unconditionally.
		String suffix = getBaselineVerTime();
		if(TextUtils.isEmpty(suffix)){
			return "";
		}else{
			suffix =  "."+ suffix;
		}
		return suffix;
	}
	
	public static boolean isOptionSixteenOn() {
		if (bridge != null) {
			return bridge.callForBoolean(16, 0, null);
		}
		return false;
	}
	
	public static boolean isOptionSeventeenOn() {
		if (bridge != null) {
			return bridge.callForBoolean(17, 0, null);
		}
		return false;
	}

	public static void setOpen(boolean open) {
		if (bridge != null) {
			Bundle bd = new Bundle();
			bd.putBoolean("isOpen", open);
			// The reply is ignored; nothing happens without a bridge.
			bridge.callForBundle(33, 0, bd);
		}
	}

	public static String getBduss() {
		if (bridge != null) {
			Bundle bd = bridge.callForBundle(1, 0, null);
			if ((bd != null) && bd.containsKey("bduss")) {
				return bd.getString("bduss");
			}
		}
		return null;
	}

	public static String getUid() {
		if (bridge != null) {
			Bundle bd = bridge.callForBundle(47, 0, null);
			if ((bd != null) && bd.containsKey("uid")) {
				return bd.getString("uid");
			}
		}
		return null;
	}
	
	/**
	 * Unlike the option checks nearby, this switch and isSwitchTwentyOneOn default to true when no
	 * bridge is present.
	 */
	public static boolean isSwitchTwoOn() {
		if (bridge != null) {
			return bridge.callForBoolean(2, 0, null);
		}
		return true;
	}
	
	public static boolean isSwitchTwentyOneOn() {
		if (bridge != null) {
			return bridge.callForBoolean(21, 0, null);
		}
		return true;
	}

	public static void triggerAction25() {
		if (bridge != null) {
			bridge.callForBundle(25, 0, null);
		}
	}
	
	public static void triggerAction27() {
		if (bridge != null) {
			bridge.callForBundle(27, 0, null);
		}
	}

	public static void setBundleOption(Bundle bundle) {
		if (bridge != null) {
			bridge.callForBundle(26, 0, bundle);
		}
	}

	public static int getRouteSort() {
		// Falls back to the setting manager's default both when there is no bridge and when the
		// reply lacks KEY_PREFER_VALUE.
		if (bridge != null) {
			Bundle bd = bridge.callForBundle(22, 0, null);
			if (bd != null && bd.containsKey("KEY_PREFER_VALUE")) {
				return bd.getInt("KEY_PREFER_VALUE");
			}
		}
		return BNSettingManager.getDefaultRouteSort();
	}
	
	/**
	 * 设置默认偏好
	 * @param preValue
	 */
	public static void setRouteSort(int preValue) {
		if (bridge != null) {
			// With a bridge the value is passed as boxed data and is not saved locally; the local
			// default is written only when there is no bridge.
			bridge.callForBundle(23, 0, preValue);
		} else {
			BNSettingManager.setDefaultRouteSort(preValue);
		}
	}
	
	public static void triggerAction3() {
		if (bridge != null) {
			bridge.callForBoolean(3, 0, null);
		}
	}
	
	public static void triggerAction4(int arg) {
		if (bridge != null) {
			bridge.callForBoolean(4, arg, null);
		}
	}
	
	public static void triggerAction5() {
		if (bridge != null) {
			bridge.callForBoolean(5, 0, null);
		}
	}
	
	public static void triggerAction11() {
		if (bridge != null) {
			bridge.callForBoolean(11, 0, null);
		}
	}
	
	public static boolean checkOptionEighteen(String plugId) {
		if (bridge != null) {
			return bridge.callForBoolean(18, 0, plugId);
		}
		return false;
	}
	
	public static boolean reportCarNumEvent(String carNum){
		// The carNum argument is not sent; message 3001 is dispatched with a null payload, and the
		// result is always false.
		MessageDispatcher.getInstance().dispatch(3001, null);
		return false;
	}
	
	public static void triggerAction19() {
		if (bridge != null) {
			bridge.callForBundle(19, 0, null);
		}
	}

	/**
	 * 初始化方法
	 * @param context
	 */
	public static void initialize(final Context context) {

		// Stored first because the registrations below read getAppContext, which falls back to
		// this field when no provider activity exists.
		appContext = context.getApplicationContext();
		
		CommonInitializer.init(context);


		registerNetworkReceiver(getAppContext());

		registerSdCardReceiver(getAppContext());

		// Registers through getAppContext rather than the argument, so it relies on the context
		// stored above.
		registerListeners(getAppContext());

		// assets中存在jar包时按jar方式运行
		boolean ifJar = false;
		// Opening the asset only probes for it. On success the stream is non-null and is closed at
		// once. A missing asset throws, the exception is ignored and the stream stays null.
		InputStream inputStream = null;
		try {
			inputStream = context.getAssets().open(JarUtils.getJarName());
		} catch (Exception e) {
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
			// The reference stays non-null after close, so it still records whether the open
			// succeeded.
			if (inputStream != null) {
				ifJar = true;
			} else {
				ifJar = false;
			}
		}

		if (ifJar) {
			JarUtils.setAsJar(context);
		}

		// Statistics start last, after the context, the listeners and the jar mode are in place.
		StatisticsManager.getInstance().initialize();
	}
	
	public static void onAppStartup(Context context) {

	}
	
	public static void updateAppContext(Context context) {
		// A null argument clears the stored context, but getAppContext can still return one
		// supplied by the provider.
		if (context == null) {
			appContext = null;
		}else {
			appContext = context.getApplicationContext();
		}
	}

	public static void setCurrentActivity(Activity activity){
		NaviSdkFacade.activity = activity;
	}
	
	/**
	 * 获取宿主的Activity
	 * @return
	 */
	public static Activity getCurrentActivity(){
		// The provider is asked twice, once to test and once to return, so both answers should
		// agree; otherwise the stored activity is used.
		if ((activityProvider != null) && (activityProvider.getCurrentActivity() != null)) {
			return activityProvider.getCurrentActivity();
		}
		return activity;
	}
	
	public static Activity getForegroundActivity(){
		if ((activityProvider != null) && (activityProvider.getForegroundActivity() != null)) {
			return activityProvider.getForegroundActivity();
		}
		return activity;
	}
	
	public static void setActivityProvider(ActivityProvider provider) {
		activityProvider = provider;
	}
	
	/**
	 * 设置离线数据更新
	 * @param flag 是否开启更新的标记
	 */
	public static void setOfflineDataEnabled(boolean flag) {
		OfflineDataController.getInstance().setEnabled(flag);
		// Observers are notified after the controller changes, so they read the new state.
		StatisticsNotifier.notifyChange();
	}
	
	/**
	 * 获取宿主的context
	 * @return 宿主Activity的application context，没有时返回保存的context
	 */
	public static Context getAppContext(){
		// The provider comes first: its current activity's application context beats the stored
		// appContext.
		if ((activityProvider != null) && (activityProvider.getCurrentActivity() != null)) {
			return activityProvider.getCurrentActivity().getApplicationContext();
		}
		return appContext;
	}
	
	/**
	 * 注册网络监听
	 * @param context
	 */
	public static void registerNetworkReceiver(Context context){
		// Each call creates a new listener and overwrites the field, so only the latest
		// registration can later be removed by unregisterReceivers.
		networkListener = new NetworkListener(true);
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
		filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
		filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
		// Registration failures are swallowed; a null context skips registration, but the field is
		// still set.
		try {
			if (context != null){
				context.getApplicationContext().registerReceiver(networkListener, filter, null, null);
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * 注册sd卡的监听
	 * @param context
	 */
	public static void registerSdCardReceiver(Context context){
		sdCardListener = new SDCardListener();
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_MEDIA_REMOVED);
		filter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
		filter.addAction(Intent.ACTION_MEDIA_EJECT);
		filter.addAction(Intent.ACTION_MEDIA_MOUNTED);
		// Media broadcasts carry file URIs, and a filter without this data scheme would not match
		// them.
		filter.addDataScheme("file");
		try {
			if (context != null){
				context.getApplicationContext().registerReceiver(sdCardListener, filter);
			}
		} catch (Exception e) {
		}
	}
	
	public static void registerListeners(Context context){
		SystemListeners.register(getAppContext().getApplicationContext());		
	}
	
	/**
	 * 移除监听
	 */
	private static void unregisterReceivers() {
		// Each receiver is removed only if it was kept and a context is available. Exceptions such
		// as unregistering a receiver that was never registered are ignored. The field is then
		// nulled, so a second release skips it.
		if(networkListener != null && getAppContext() != null ) {
			 try
		     {
				 getAppContext().getApplicationContext().unregisterReceiver(networkListener);
		     } catch (Exception e)
		     {
		     }
			networkListener = null;
		}
		if(sdCardListener != null && getAppContext() != null ) {
			 try
		     {
				 getAppContext().getApplicationContext().unregisterReceiver(sdCardListener);
		     } catch (Exception e)
		     {
		     }
			sdCardListener = null;
		}
		SystemListeners.unregister();

	}
	
	public static void release() {
		// Receivers are removed before statistics and shared resources shut down; collection is
		// stopped before its data is cleared.
		unregisterReceivers();
		
		StatisticsManager.getInstance().release();
		StatisticsCollector.getInstance().stop();
		StatisticsCollector.getInstance().clear();
		CommonResourceManager.getInstance().release();
		DataCheckManager.getInstance().release();
	}
	
	public static void setContextOption(Context context) {
		if (bridge != null) {
			// The context itself is the payload, not wrapped in a Bundle.
			bridge.callForBundle(32, 0, context);
		}
	}
	
	public static boolean isHwMmEnabled(){
		// Three gates run in order: the cloud flag, the source type, then the host's answer. Each
		// of the first two logs which gate closed before returning false.
		if(!CloudConfigManager.getInstance().config.hwMmEnabled){
			LogUtil.e("GPS", "HW MM cloud closed");
			SDKDebugFileUtil.getInstance().addCoreLog("CoreLog_Common: ", "hwmm closed_c");
			return false;
		}

		if (!"huawei".equals(NaviSdkFacade.sourceType)) {
			LogUtil.e("GPS", "HW MM closed not huawei source");
			SDKDebugFileUtil.getInstance().addCoreLog("CoreLog_Common: ", "hwmm closed_s");
			return false;
		}

		if (bridge != null) {
			return bridge.callForBoolean(36, 0, null);
		}
		return false;
	}
	
	public static boolean isOptionThirtyEightOn() {
		if (bridge != null) {
			return bridge.callForBoolean(38, 0, null);
		}
		return false;
	}
	
	public static boolean isOptionThirtyNineOn() {
		if (bridge != null) {
			return bridge.callForBoolean(39, 0, null);
		}
		return false;
	}
	
	public static boolean checkOptionFortyFor(PresetModel action) {
		if (bridge != null) {
			return bridge.callForBoolean(40, 0, action);
		}
		return false;
	}
	
	public static void triggerAction41(Context context) {
		if (bridge != null) {
			bridge.callForBundle(41, 0, context);
		}
		// The voice controller is reset even when no bridge is present; the two methods below do
		// the same.
		XDVoiceController.getInstance().reset();
	}
	
	public static void triggerAction42(Context context) {
		if (bridge != null) {
			bridge.callForBundle(42, 0, context);
		}
		XDVoiceController.getInstance().reset();
	}
	
	public static void triggerAction43(Context context) {
		if (bridge != null) {
			bridge.callForBundle(43, 0, context);
		}
		XDVoiceController.getInstance().reset();
	}
	
	public static void setMapCenterAddress(String keywords, int x, int y) {
		if (bridge != null) {
			Bundle bd = new Bundle();
			bd.putString("addr", keywords);
			bd.putInt("MCx", x);
			bd.putInt("MCy", y);
			// The address and coordinates go in a Bundle under "addr", "MCx" and "MCy"; the
			// alternate method below sends the same Bundle with action 51.
			bridge.callForBoolean(50, 0, bd);
		}
	}
	
	public static void setMapCenterAddressAlt(String keywords, int x, int y) {
		if (bridge != null) {
			Bundle bd = new Bundle();
			bd.putString("addr", keywords);
			bd.putInt("MCx", x);
			bd.putInt("MCy", y);
			bridge.callForBoolean(51, 0, bd);
		}
	}
	
	public static boolean isOptionFiftyFourOn() {
		if (bridge != null) {
			return bridge.callForBoolean(54, 0, null);
		}
		return false;
	}

}
