package com.android.bbx.driver.interfaces.comm;

import android.net.Uri;

import com.dranevo.androidapi.util.SystemUtil;

import java.io.File;

public interface CommValues {
	public static boolean IS_DEBUG_FOR_NAVI = false;
	public final static long BaiduServiceId = 159576;
	public final static int CONNECTION_TIMEOUT = 20 * 1000;// 设置连接超时时间
	public final static int SO_TIMEOUT = 20 * 1000;// 设置请求超时时间
	public final static int TAKE_ORDER_TIME = 1000 * 15;// 抢单间隔时间
	public final static int MSG_MIN_LENGTH = 4;
	public final static String RULE_PHONE = "1\\d{10}";
	public final static String MSG_REGLE = "\\d+";
	public final static int RULE_VERIFY_LENGTH = 4;
	public final static String RULE_VERIFY = "\\d{4}";
	public final static long LOGO_TIME_DELAY = 2000;
	public final static long LOGO_TIME_DELAY1 = 2500;

	public final static String SERVICE_CALL = "4009968969";
	public final static String SERVICE2_CALL = "05966345678";
	public final static String DEFAULT_LNG = "118.108563";
	public final static String DEFAULT_LAT = "24.486372";

	public final static int MAX_NAVI_COUNT = 5;
	public final static int MAX_NAVI_DISTANCE = 50;

	public final static String SD_PATH = SystemUtil.getSDCardPath() + File.separator;
	public final static String BBX_FIELS = "official_driver";
	public final static String BBX_PATH = SD_PATH + BBX_FIELS + File.separator;
	public final static String LOG_TXT = BBX_FIELS + "_logs";
	public final static String LOG_PATH = BBX_PATH + "log" + File.separator + LOG_TXT;

	public final static String UPDATA_PATH = BBX_PATH + "/apk/";
	public final static String SHA_DATA_TAG = "data_";

	public final static String SHA_TOKEN = "access_token_lbb";
	public final static String SHA_PHONE = "sha_phone_lbb";
	public final static String SHA_PHONE_C = "sha_phone_c_lbb";
	public final static String SHA_FIRSTUSER = "first_usring_lbb";
	public final static String SHA_UID = "open_uid_lbb";
	public final static String SHA_TC_SERVICE_TEL = "tc_service_tel_lbb";
	public final static String SHA_OPENID = "open_id";
	public final static String SHA_DATA_INFO = "data_info";
	public final static String SHA_DATA_REASON = "data_reason";
	public final static String SHA_DATA_LINE = "data_line";
	public final static String SHA_REASON = "reason";
	public final static String SHA_LAST_LAT_GPS = "last_lat_lbb_gps";
	public final static String SHA_LAST_LNG_GPS = "last_lng_lbb_gps";
	public final static String SHA_LAST_LAT_BUIDU = "last_lat_baidu";
	public final static String SHA_LAST_LNG_BUIDU = "last_lng_baidu";
	public final static String SHA_LAST_LAT = "last_lat_lbb";
	public final static String SHA_LAST_LNG = "last_lng_lbb";
	public final static String SHA_LAST_ADDR = "last_addr_lbb";
	public final static String SHA_LAST_CITY = "last_city_lbb";
	public final static String SHA_LAST_ACTION = "last_action";
	public final static String SHA_IS_ERROR = "is_error";
	public final static String SHA_MAC = "imei_lbb";
	public final static String SHA_MAXID = "maxid_lbb";
	public final static String SHA_TC_ID = "tc_id_lbb";
	public final static String SHA_SERVICE = "service";
	public final static String SHA_ROUNT_MOD = "rount_mod";
	public final static String SHA_LINE_SERVICE_PHONE = "line_service_phone";
	public final static String SHA_LAST_LOCATION_STATUS = "last_location_status";
	public final static String SHA_LAST_OFFLINE_ID = "offline_id_lbb";
	public final static String SHA_LAST_LINE_VERSION = "last_line_version";

	public final static String SHA_DISPATCH_ID = "dispatch_id";

	public final static String SHA_NET_ERROR_DAILOG_ISSHOWING = "net_error_dailog_isShowing";

	public final static String KEY_TAKEODRE_DISPATCH_ID = "key_takeorder_dispatch_id";
	public final static String KEY_DriverInfo = "key_DriverInfo";
	public final static String KEY_VehicleInfo = "key_VehicleInfo";
	public final static String KEY_PoiSearch = "key_poisearch";
	public final static String KEY_NEW_ORDER_LATLNG = "key_neW_order_latlng";
	public final static String ROUTE_PLAN_NODE = "routePlanNode";
	public final static String MAP_ROUNT = "map_rount";
	public final static String KEY_DRIVER_LINE = "key_place";
	public final static String SHA_VehicleInfo_VTYPE = "VehicleInfo_vtype";
	public final static String KEY_CHANENEL_UMENG = "UMENG_CHANNEL";
	public final static String KEY_Driver_stars = "key_driver_star";

	public final static String KEY_NEW_ORDER = "key_new_order";
	public final static String KEY_ORDER_DEAIL = "key_order_deails";
	public final static String KEY_INFO = "key_info";
	public final static String KEY_WORK = "key_work";
	public final static String KEY_NAVI_POI = "key_navi_poi";
	public final static String KEY_NAVI_DATA = "intent_navi_data";
	public final static String KEY_NAVI_SINGLE = "key_navi_single";
	public final static String KEY_WORKS = "key_works";
	public final static String KEY_WORK_SINGLE = "key_single";
	public final static String KEY_ORDER_NEARBY = "key_order_nearny";
	public final static String KEY_REASON = "key_reason";
	public final static String KEY_CALLER = "key_caller";
	public final static String KEY_ACTION = "key_action";
	public final static String KEY_ACCOUNT = "key_account";
	public final static String KEY_ORDER = "key_order";
	public final static String KEY_G_GPS = "key_g_gps";

	public final static String KEY_Notify_New_Order = "key_notify_new_order";

	public final static String KEY_ORDER_LIST_IDS = "key_order_list_ids";

	public final static String INTENT_ISSHOW_LEFT_MENU = "intent_show_ment";
	public final static String INTENT_IS_SINGLE_NAVI = "intnet_is_single_navi";
	public final static String INTENT_IS_FROM = "isFrom";
	public final static String INTENT_IS_ORDER = "isOrder";

	public final static String INTENT_ORDER_ID = "order_id";
	public final static String INTENT_CODE = "intent_code";
	public final static String INTENT_NAVI_KEY = "intent_navi_key";
	public final static String INTENT_TYPE = "intent_type";

	public final static String INTENT_MD5 = "intnet_md5";

	public final static String INTENT_VERSION = "intent_version";
	public final static String INTENT_URL = "intent_url";
	public final static String INTENT_TITLE = "title";
	public final static String INTENT_UPDATA = "intent_updata";

	public final static String INTENT_LAT = "navi_lat";
	public final static String INTENT_LNG = "nvai_lng";
	public final static String INTENT_GET_PLACE = "get_place";
	public final static String INTENT_END = "nvai_end";
	public final static String INTENT_DATE = "date";
	public final static String INTENT_LOCATION_CITY = "intnet_locationCity";
	public final static String INTENT_TIME_START = "time_start";
	public final static String INTENT_TIME_END = "time_end";
	public final static String INTENT_SMS_NO = "sms_no";
	public final static String INTENT_SMS_BODY = "sms_body";
	public final static String INTENT_CALL_STATE = "state";
	public final static String INTENT_CALL_ID = "call_id";
	public final static String INTENT_CALL_NUMBER = "incoming_number";

	public final static int WHAT_TOAST_ERR_NET = 0x0001;

	public final static int WHAT_SMS = 0x0002;

	public final static String FRAGMENT_ORDER_LIST = "order_list";
	public final static String FRAGMENT_ORDER_CHAT = "order_chat";
	public final static String FRAGMENT_ORDER_MAP = "order_map";
	public final static String FRAGMENT_ACCOUNT = "account";

	public final static String ACTION_OFF_LINE = "action_off_line";//离线服务
	public final static String ACTION_ON_LINE = "action_on_line";//在线服务
	public final static String ACTION_GET_REASON = "action_get_reason";
	public final static String ACTION_TO_MINE = "action_to_minefragment";
	public final static String ACTION_TO_MORE = "action_to_morefragment";
	public final static String ACTION_TO_MAIN = "action_to_mainfragment";
	public final static String ACTION_COMPLETE = "action_complete";//完成服务
	public final static String ACTION_CANCEL = "action_cacel";
	public final static String ACTION_TELEPHONY = "action.TELEPHONY";
	public final static String ACTION_GET_INFO = "action_get_info";
	public final static String ACTION_GET_INFO_TO = "action_get_info_to";
	public final static String ACTION_GET_STAR = "action_get_star";
	public final static String ACTION_GET_STAR_TO = "action_get_star_to";
	public final static String ACTION_GET_ORDER = "action_get_order";
	public final static String ACTION_GET_SMS = "action_get_SMS";
	public final static String ACTION_PHONE_STATE = "android.intent.action.PHONE_STATE";
	public final static String ACTION_PHONE_OUT_CALL = "android.intent.action.NEW_OUTGOING_CALL";
	public final static String ACTION_NOTIFY_ADAPTER = "action_notify_adapter";
	public final static String ACTION_NOTIFY_ADAPTER1 = "action_notify_adapter1";
	public final static String ACTION_REFRESH_LIST = "action_refresh_list";
	public final static String ACTION_NOTIFY_NEW_ORDER = "action_notify_new_order";
	public final static String ACTION_TAKE_NEW_ORDER = "action_take_new_order";
	public final static String ACTION_CANCEL_CALLER = "action_cancel_caller";
	public final static String ACTION_PAY_ONLINE = "action_pay_online";
	public final static String ACTION_RENAVI = "action_renavi";
	public final static String ACTION_NET_ERROR = "action_net_error";
	public final static String ACTION_NET = "android.net.conn.CONNECTIVITY_CHANGE";//网络状态改变
	public final static String ACTION_SCREEN = "action_screen";

	public final static String ACTION_BACK_FROM_MAP = "action_back_from_map";
	public final static String ACTION_NOTIFY_REPORT = "action_notify_report";
	public final static String ACTION_OPEN_GPS = "action_open_gps";
	public final static String ACTION_ON_LINE_TO = "action_on_line_to";
	public final static String ACTION_OFF_LINE_TO = "action_off_line_to";
	public final static String ACTION_PAY_ONLINE_TO = "action_pay_online_to";
	public final static String ACTION_BACK_FROM_MAP1 = "action_back_from_map1";
	public final static String ACTION_NOTIFY_REPORT1 = "action_notify_report1";
	public final static String ACTION_PAY_ONLINE_TO1 = "action_pay_online_to1";
	public final static String ACTION_CLOSE_POP = "action_close_pop";//关闭PopupWindow
	public final static String ACTION_BE_LOGIN = "action_be_login";//重新登陆
	public final static String ACTION_POISEARCH = "action_poisearch_data";
	public final static String ACTION_ORDER_NEARBY = "action_order_nearby";

	public final static Uri SMS_INBOX = Uri.parse("content://sms/");

}
