/*
 * Holds server endpoints, the dispatch host and port, and platform labels for the SDK, chosen by
 * the static Env value when a Config is constructed. getInstance builds one shared instance on its
 * first call, so Env must be set before that call; later changes to Env do not affect the existing
 * instance. The constructor also writes the static APP_STYPE and LogUtils.isDebug, so creating a
 * Config changes global state. An Env outside 3 to 6 leaves every URL and IP empty and PORT at 0.
 */
package com.dranevo.api.sdk;

import com.dranevo.api.util.LogUtils;

public class Config {
	/**
	 * Read only by the constructor; the default 5 selects the named-host settings.
	 */
	public static int Env = 5;
	/**
	 * Every case overwrites this, so the initial value survives only when Env matches no case.
	 */
	public static String APP_STYPE = "android_drive_mobile_port_2016";

	public String BASE_URL = "";
	public String BASE2_URL = "";
	public String BASE3_URL = "";
	public String BASE4_URL = "";
	public String BASE5_URL = "";
	public String SCAN_ORDER_URL = "";
	public String SCAN_ATTENTION_URL = "";

	/**
	 * SDK.login connects to IP and PORT.
	 */
	public String IP = "";
	public int PORT = 0;

	public static int APP;

	public String USER_HELP_API = "";
	public String ACCOUNT_API = "";
	public String APP_PLATFORM = "";
	public String ACCOUNT_PLATFORM = "";
	public String kEY = "";
	public String BASE_ACCOUNT_URL = "";
	public String TPYE = "0";
    String VER = "1.0";
	public int APP_ACCOUNT_PASSANGER = 0;
	public int APP_ACCOUNT_DRIVER = 1;
	public int APP_PLATFROM_DRIVER = 2;
	public int APP_PLATFROM_PASSANGER = 0;
	public static String CITY = "";
	public int APP_PLATFROM_DRIVER_PORT = 3;
	public int APP_PLATFROM_OFFICIAL_PASSANGER = 1001;
	public int APP_PLATFROM_OFFICIAL_DRIVER = 1002;

	public int SERVICE_TYPE_PULL = 10;
	public int SERVICE_TYPE_UP_GPS = 30;
	public boolean DEBUG_FLAG = true;
	public static int UP_LOG_MAX_LINE = 100;

	public static Config ins;

	/**
	 * Creates the instance lazily with whatever Env holds at the first call.
	 */
	public static Config getInstance() {
		if (ins == null) {
			ins = new Config();
		}
		return ins;
	}

	/**
	 * SDK.login passes this as a login argument.
	 */
	static String DEFAULT = "test0001";

	public Config() {
		// Cases 3 and 4 turn LogUtils debug on and cases 5 and 6 turn it off. Case 6 differs from
		// 5 in its hosts, APP_PLATFORM and the APP_STYPE suffix.
		switch (Env) {
		case 3:
			BASE_URL = "http://203.0.113.1:12580/";
			BASE2_URL = "http://203.0.113.1:18203/";
			BASE3_URL = "http://203.0.113.2:45678/";
			BASE4_URL = "http://203.0.113.1:23333/";
			BASE5_URL = "http://203.0.113.1:8080/api/";
			IP = "203.0.113.2";
			PORT = 43000;
			ACCOUNT_API = "http://devaccount.example:10880?uid=";
			APP_PLATFORM = "official_port";
			ACCOUNT_PLATFORM = "999999999999999";
			LogUtils.isDebug = true;
			TPYE = "1";
			 APP_STYPE = "android_drive_mobile_port_2016_bbxgwc";
			break;
		case 4:
			BASE_URL = "http://203.0.113.3:12581/";
			BASE2_URL = "http://203.0.113.3:18204/";
			BASE3_URL = "http://203.0.113.3:45678/";
			BASE4_URL = "http://203.0.113.3:23334/";
			BASE5_URL = "http://203.0.113.3:8080/api/";
			IP = "203.0.113.3";
			PORT = 23000;
			ACCOUNT_API = "http://devaccount.example:10880?uid=";
			APP_PLATFORM = "official_port";
			ACCOUNT_PLATFORM = "999999999999999";
			LogUtils.isDebug = true;
			TPYE = "1";
			 APP_STYPE = "android_drive_mobile_port_2016_bbxgwc";
			break;
		case 5:
			BASE_URL = "http://basecenter.example:12580/";
			BASE2_URL = "http://tc.example:18203/";
			BASE3_URL = "http://orgapi.example:45678/";
			BASE4_URL = "http://midapi.example:23333/";
			BASE5_URL = "http://api.example:80/api/";
			 IP = "dispatch.example";
			PORT = 13000;
			ACCOUNT_API = "http://devaccount.example:10880?uid=";
			APP_PLATFORM = "official_port";
			ACCOUNT_PLATFORM = "999999999999999";
			LogUtils.isDebug = false;
			TPYE = "1";
			 APP_STYPE = "android_drive_mobile_port_2016_bbxgwc";
			break;
		case 6:
			BASE_URL = "http://203.0.113.4:12580/";
			BASE2_URL = "http://203.0.113.4:18203/";
			BASE3_URL = "http://203.0.113.4:45678/";
			BASE4_URL = "http://203.0.113.4:23333/";
			BASE5_URL = "http://api.example:80/api/";
			IP = "203.0.113.4";
			PORT = 13000;
			ACCOUNT_API = "http://devaccount.example:10880?uid=";
			APP_PLATFORM = "official_port_gwc";
			ACCOUNT_PLATFORM = "999999999999999";
			LogUtils.isDebug = false;
			TPYE = "1";
			 APP_STYPE = "android_drive_mobile_port_2016_qzgwc";
			break;
		}
	}
}
