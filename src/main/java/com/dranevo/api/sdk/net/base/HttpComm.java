/*
 * Keeps every request URL as an interface field; network classes such as BaseNetwork implement
 * HttpComm to reach these fields and assign one to url before they POST. Each value is one Config
 * base URL followed by a literal path. Concatenation adds no separator, so each base URL must end
 * with "/" for the path to become its own segment. Fields are implicitly public static final but
 * are not compile-time constants because they call a method, so readers get the values computed
 * when the interface initializes, not values inlined into their own code.
 */
package com.dranevo.api.sdk.net.base;

import com.dranevo.api.sdk.Config;

/**
 * Every request URL of the SDK. Each one is a Config base URL plus a path made from the constant's
 * own name: lowercased, a trailing "_url" dropped, each "_" turned into "/" (kv_get -> "kv/get",
 * LOGIN_Url -> "login"). Official-car calls use BASE3_URL, bank/account calls BASE4_URL, VERSION_Url
 * BASE5_URL, the rest BASE_URL. Interface fields are built when HttpComm is first used, so Config's
 * base URLs must be set before that.
 */
public interface HttpComm {
	// driver, passenger and config calls
	String ACTIVITY_Url = Config.getInstance().BASE_URL + "activity";
	/**
	 * If BASE_URL is still null when this runs, string concatenation yields "nulladd/thanks"
	 * instead of failing, so a wrong setup order only shows up as bad request URLs. An exception
	 * from Config.getInstance() makes initialization fail, and every later use of HttpComm then
	 * throws NoClassDefFoundError.
	 */
	String ADD_THANKS_URL = Config.getInstance().BASE_URL + "add/thanks";
	/**
	 * The "api/" prefix belongs to the path, not to the base: API_ACTION_ASSIGN lowercases to
	 * api_action_assign and becomes "api/action/assign".
	 */
	String API_ACTION_ASSIGN = Config.getInstance().BASE_URL + "api/action/assign";
	String API_ACTION_FINISH = Config.getInstance().BASE_URL + "api/action/finish";
	String API_ACTION_OFF = Config.getInstance().BASE_URL + "api/action/off";
	String API_ACTION_ON = Config.getInstance().BASE_URL + "api/action/on";
	String API_ACTION_ORDER_INFO = Config.getInstance().BASE_URL + "api/action/order/info";
	String API_ACTION_OUTLINE_PAY = Config.getInstance().BASE_URL + "api/action/outline/pay";
	String API_ACTIVE_CAR = Config.getInstance().BASE_URL + "api/active/car";
	String API_ADD_ORDERS = Config.getInstance().BASE_URL + "api/add/orders";
	String API_CANCEL_REASON = Config.getInstance().BASE_URL + "api/cancel/reason";
	String API_CASH_FINISH = Config.getInstance().BASE_URL + "api/cash/finish";
	String API_CHANGE_ORDER = Config.getInstance().BASE_URL + "api/change/order";
	String API_CHANNEL_GET = Config.getInstance().BASE_URL + "api/channel/get";
	String API_CHANNEL_SET = Config.getInstance().BASE_URL + "api/channel/set";
	String API_CLEAR_PRICE = Config.getInstance().BASE_URL + "api/clear/price";
	/**
	 * The literal, not the field name, is what the server receives. Renaming a field, or changing
	 * its spelling, leaves the URL as it is, so the name and the path have to be kept matching by
	 * hand.
	 */
	String API_CUR_DISPATHCH_ID = Config.getInstance().BASE_URL + "api/cur/dispathch/id";
	String API_CUR_DRIVER_LINE = Config.getInstance().BASE_URL + "api/cur/driver/line";
	String API_DISPATCH_IDS = Config.getInstance().BASE_URL + "api/dispatch/ids";
	/**
	 * Lowercasing makes the mixed-case "lIST" come out as "list".
	 */
	String API_DISTRIBUTE_lIST = Config.getInstance().BASE_URL + "api/distribute/list";
	String API_DRIVER_INFO = Config.getInstance().BASE_URL + "api/driver/info";
	String API_DRIVER_LINE = Config.getInstance().BASE_URL + "api/driver/line";
	/**
	 * A name that mixes upper and lower case gives the same path as an all-caps one:
	 * "api/driver/dispatched/info".
	 */
	String API_DRIVER_dispatched_info = Config.getInstance().BASE_URL + "api/driver/dispatched/info";
	String API_FIND_NEAR_ACTIVE_ORDER = Config.getInstance().BASE_URL + "api/find/near/active/order";
	String API_GET_LAST_PRICE = Config.getInstance().BASE_URL + "api/get/last/price";
	String API_GET_METEREDFEE = Config.getInstance().BASE_URL + "api/get/meteredfee";
	String API_LOG_UP = Config.getInstance().BASE_URL + "api/log/up";
	String API_ORDER_COUNT = Config.getInstance().BASE_URL + "api/order/count";
	/**
	 * This name ends in a bare "_" instead of "_URL", so that underscore becomes "/". The URL
	 * therefore ends with a slash, and anything appended to it becomes the next path segment.
	 */
	String API_ORDER_HISTORY_ = Config.getInstance().BASE_URL + "api/order/history/";
	String API_ORDER_NEARBY = Config.getInstance().BASE_URL + "api/order/nearby";
	String API_ORDER_TAKE = Config.getInstance().BASE_URL + "api/order/take";
	String API_STANDBY = Config.getInstance().BASE_URL + "api/standby";
	String API_STANDBY_CALCEL = Config.getInstance().BASE_URL + "api/standby/calcel";
	String API_UNACTIVE_CAR = Config.getInstance().BASE_URL + "api/unactive/car";
	String API_UNPAY_COUNT = Config.getInstance().BASE_URL + "api/unpay/count";
	String API_UNPAY_LIST = Config.getInstance().BASE_URL + "api/unpay/list";
	/**
	 * Compared with API_CANCEL_REASON, this path only lacks the "api/" prefix, so choosing the
	 * wrong field reaches a different endpoint.
	 */
	String CANCEL_REASON_Url = Config.getInstance().BASE_URL + "cancel/reason";
	String CAR_TYPE_URL = Config.getInstance().BASE_URL + "car/type";
	String CONFIG_LINE = Config.getInstance().BASE_URL + "config/line";
	String COUPONSABLE_Url = Config.getInstance().BASE_URL + "couponsable";
	String COUPON_RECOMMEND_Url = Config.getInstance().BASE_URL + "coupon/recommend";
	String COUPON_Url = Config.getInstance().BASE_URL + "coupon";
	/**
	 * Only the final "_Url" is dropped, whatever its case: "coupon/usablecnt".
	 */
	String Coupon_Usablecnt_Url = Config.getInstance().BASE_URL + "coupon/usablecnt";
	String GETINFO_Url = Config.getInstance().BASE_URL + "getinfo";
	String GetNearbys_Url = Config.getInstance().BASE_URL + "getnearbys";
	String LAST_PRICE_INFO = Config.getInstance().BASE_URL + "last/price/info";
	String LOCATION_INFO_URL = Config.getInstance().BASE_URL + "location/info";
	String LOGIN_Url = Config.getInstance().BASE_URL + "login";
	String METERED_FEE = Config.getInstance().BASE_URL + "metered/fee";
	/**
	 * "_Unfini" is not the suffix, so it stays in the path: "myorder/unfini", next to plain
	 * "myorder" below.
	 */
	String MYORDER_Unfini_Url = Config.getInstance().BASE_URL + "myorder/unfini";
	String MYORDER_Url = Config.getInstance().BASE_URL + "myorder";
	/**
	 * Digits stay as they are: "nearbydriver2" and "nearbydriver" are separate endpoints.
	 */
	String NEARBYDRIVER2_Url = Config.getInstance().BASE_URL + "nearbydriver2";
	String NEARBYDRIVER_Url = Config.getInstance().BASE_URL + "nearbydriver";
	String ORDER_CANCEL_Url = Config.getInstance().BASE_URL + "order/cancel";
	String ORDER_CHANGE_Url = Config.getInstance().BASE_URL + "order/change";
	String ORDER_DELETE_Url = Config.getInstance().BASE_URL + "order/delete";
	String ORDER_DETAIL_Url = Config.getInstance().BASE_URL + "order/detail";
	String ORDER_EVALUATE_Url = Config.getInstance().BASE_URL + "order/evaluate";
	String ORDER_SUBMIT_Url = Config.getInstance().BASE_URL + "order/submit";
	String PAY_Url = Config.getInstance().BASE_URL + "pay";
	String PRICE_Url = Config.getInstance().BASE_URL + "price";
	String PUSHSTATUS_URL = Config.getInstance().BASE_URL + "pushstatus";
	String Recommend_code_Url = Config.getInstance().BASE_URL + "recommend/code";
	String SETINFO_Url = Config.getInstance().BASE_URL + "setinfo";
	String SHARELINK_Url = Config.getInstance().BASE_URL + "sharelink";
	String SHARE_DETAIL_Url = Config.getInstance().BASE_URL + "share/detail";
	String SHARE_STAT_Url = Config.getInstance().BASE_URL + "share/stat";
	String STARTUP_Url = Config.getInstance().BASE_URL + "startup";
	String SVCONFIG_Url = Config.getInstance().BASE_URL + "svconfig";
	String TOKEN_Url = Config.getInstance().BASE_URL + "token";
	String USABLESALE_Url = Config.getInstance().BASE_URL + "usablesale";
	String VOLUMN_Url = Config.getInstance().BASE_URL + "volumn";
	/**
	 * A one-letter segment still gets its own "/": "v/all".
	 */
	String V_ALL_URL = Config.getInstance().BASE_URL + "v/all";
	String V_CODE_Url = Config.getInstance().BASE_URL + "v/code";
	String V_COMMCODE_Url = Config.getInstance().BASE_URL + "v/commcode";
	String WAIT_URL = Config.getInstance().BASE_URL + "wait";
	String WEIGHT_Url = Config.getInstance().BASE_URL + "weight";

	// official-car calls
	String GETVCODE_Url = Config.getInstance().BASE3_URL + "getvcode";
	/**
	 * This shares "login" with LOGIN_Url but has a different base and an "official/" prefix, so
	 * the two logins never share a URL.
	 */
	String OFFICIAL_LOGIN_Url = Config.getInstance().BASE3_URL + "official/login";
	String OFFICIAL_UTILS_TIME = Config.getInstance().BASE3_URL + "official/utils/time";
	String OFFICIAL_VCLASS_INFO_Url = Config.getInstance().BASE3_URL + "official/vclass/info";
	/**
	 * This is a separate endpoint from VERSION_Url, which has another base and no "official/"
	 * prefix.
	 */
	String OFFICIAL_VERSION_Url = Config.getInstance().BASE3_URL + "official/version";
	String VERIFYTOKEN_Url = Config.getInstance().BASE3_URL + "verifytoken";
	/**
	 * Names that are already lowercase and have no "_url" suffix map straight across:
	 * "devaluate/list".
	 */
	String devaluate_list = Config.getInstance().BASE3_URL + "devaluate/list";
	String devaluate_star = Config.getInstance().BASE3_URL + "devaluate/star";
	/**
	 * "driver/info" on BASE3_URL is not API_DRIVER_INFO, which is "api/driver/info" on BASE_URL.
	 */
	String driver_info = Config.getInstance().BASE3_URL + "driver/info";
	String driver_tcenter = Config.getInstance().BASE3_URL + "driver/tcenter";
	String get_price_info = Config.getInstance().BASE3_URL + "get/price/info";
	String kv_del = Config.getInstance().BASE3_URL + "kv/del";
	/**
	 * kv_del, kv_get and kv_set share the "kv/" prefix and differ only in the last segment.
	 */
	String kv_get = Config.getInstance().BASE3_URL + "kv/get";
	String kv_set = Config.getInstance().BASE3_URL + "kv/set";
	/**
	 * These "order/" paths sit on BASE3_URL, while ORDER_DETAIL_Url and the other "order/" fields
	 * use BASE_URL, so paths that look alike can still resolve to different base URLs.
	 */
	String order_arrive = Config.getInstance().BASE3_URL + "order/arrive";
	String order_check = Config.getInstance().BASE3_URL + "order/check";
	String order_driverorders = Config.getInstance().BASE3_URL + "order/driverorders";
	String order_info = Config.getInstance().BASE3_URL + "order/info";
	String order_offcar = Config.getInstance().BASE3_URL + "order/offcar";
	String order_oncar = Config.getInstance().BASE3_URL + "order/oncar";
	String order_redispatch = Config.getInstance().BASE3_URL + "order/redispatch";
	String order_settrip = Config.getInstance().BASE3_URL + "order/settrip";
	String order_srvstatus = Config.getInstance().BASE3_URL + "order/srvstatus";
	String orderpay_cash = Config.getInstance().BASE3_URL + "orderpay/cash";
	String syn_price = Config.getInstance().BASE3_URL + "syn/price";
	String tc_info = Config.getInstance().BASE3_URL + "tc/info";
	String user_getinfo = Config.getInstance().BASE3_URL + "user/getinfo";
	String vehicle_info = Config.getInstance().BASE3_URL + "vehicle/info";

	// bank and account calls
	String API_ADDBANKINFO = Config.getInstance().BASE4_URL + "api/addbankinfo";
	/**
	 * Every path on BASE4_URL starts with "api/", for example API_BANKACCOUNTINFO becoming
	 * "api/bankaccountinfo".
	 */
	String API_BANKACCOUNTINFO = Config.getInstance().BASE4_URL + "api/bankaccountinfo";
	String API_BANKACCOUNTLEFT = Config.getInstance().BASE4_URL + "api/bankaccountleft";
	String API_BANKCASHORDERS = Config.getInstance().BASE4_URL + "api/bankcashorders";
	/**
	 * A single underscore inside the name gives a two-segment path: "api/bankchange/pwd".
	 */
	String API_BANKCHANGE_PWD = Config.getInstance().BASE4_URL + "api/bankchange/pwd";
	String API_BANKGETCASH = Config.getInstance().BASE4_URL + "api/bankgetcash";
	String API_BANKINFO = Config.getInstance().BASE4_URL + "api/bankinfo";
	String API_BANKLISTINFO = Config.getInstance().BASE4_URL + "api/banklistinfo";
	String API_BANKLOGIN = Config.getInstance().BASE4_URL + "api/banklogin";
	String API_MINIBALANCE = Config.getInstance().BASE4_URL + "api/minibalance";

	// version
	String VERSION_Url = Config.getInstance().BASE5_URL + "version";
}
