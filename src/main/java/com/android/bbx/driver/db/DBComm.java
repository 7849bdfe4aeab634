/*
 * Holds the SQLite database file name, the schema version, table names and column names as shared
 * string constants. DBHelper implements this interface so that it can use these names unqualified
 * when it builds its CREATE TABLE statements. Editing a column string renames that column only in
 * tables created afterwards. Rows in existing tables keep the old name until an upgrade recreates
 * the tables.
 */
package com.android.bbx.driver.db;

public interface DBComm {
	/**
	 * Database file name that DBHelper passes to SQLiteOpenHelper, so every helper instance opens
	 * this same file.
	 */
	public static final String T_DB = "driver_order_official";
	/**
	 * Schema version handed to SQLiteOpenHelper. Raising it makes existing installs run onUpgrade,
	 * and DBHelper's onUpgrade drops and rebuilds the order and message tables, so stored rows are
	 * lost. For example, a database stored at version 11 that is opened with 12 gets onUpgrade(db,
	 * 11, 12).
	 */
	public static final int VERSION = 12;

	public static final String T_MESSAGE = "message";
	public static final String T_ZONE = "zone";
	/**
	 * Of the table names here, DBHelper creates only this one and T_MSG_LIST.
	 */
	public static final String T_ORDER_LIST = "order_list";
	public static final String T_ORDER_HISTORY_LIST = "order_history_list";
	public static final String T_MSG_LIST = "msg_list";

	/**
	 * Same prefix that DBHelper writes as a literal. IF NOT EXISTS turns a repeated create into a
	 * no-op, so existing tables and their rows are kept.
	 */
	public static final String creatT = "CREATE TABLE IF NOT EXISTS ";

	/**
	 * Column name of the autoincrement primary key in both created tables. It is distinct from
	 * FIELD_id below, whose name differs only in letter case but whose value is "id".
	 */
	public final static String FIELD_ID = "db_id";
	public final static String FIELD_order_type = "order_type";
	public final static String FIELD_is_mutiple_oncar = "is_mutiple_oncar";
	public final static String FIELD_table_message = "table_message";
	public final static String FIELD_id = "id";
	/**
	 * The msg_ columns make up msg_list. DBHelper declares all of them varchar(25) except
	 * msg_json, which is text, so flags and times are stored as strings.
	 */
	public final static String FIELD_msg_id = "msg_id";
	public final static String FIELD_msg_type = "msg_type";
	public final static String FIELD_msg_isread = "msg_isread";
	public final static String FIELD_msg_isshow = "msg_isshow";
	public final static String FIELD_msg_createtime = "msg_createtime";
	public final static String FIELD_msg_json = "msg_json";
	/**
	 * order_id, order_json and FIELD_order_status make up the columns of order_list besides the
	 * key.
	 */
	public final static String FIELD_order_id = "order_id";
	public final static String FIELD_order_json = "order_json";
	public final static String FIELD_order_message = "order_message";
	public final static String FIELD_travel_type = "travel_type";
	public final static String FIELD_orderjson = "orderinfo_json";
	public final static String FIELD_json = "json";
	public final static String FIELD_KEY = "key";
	public final static String FIELD_time = "time";
	public final static String FIELD_create_time = "create_time";
	public final static String FIELD_maintype = "maintype";
	public final static String FIELD_type = "type";
	public final static String FIELD_ordertype = "ordertype";
	public final static String FIELD_ordernumber = "ordernumber";
	public final static String FIELD_ordertime = "ordertime";
	public final static String FIELD_orderstate = "orderstate";
	public final static String FIELD_ordermessage = "ordermessage";
	public final static String FIELD_dispatchid = "dispatchid";
	public final static String FIELD_dispatchstatus = "dispatchstatus";
	public final static String FIELD_dispatchtime = "dispatchtime";
	public final static String FIELD_startlocationL = "startlocation";
	public final static String FIELD_startid = "startid";
	public final static String FIELD_startname = "startname";
	public final static String FIELD_startmark = "startmark";
	public final static String FIELD_endlocation = "endlocation";
	public final static String FIELD_endname = "endname";
	public final static String FIELD_endid = "endid";
	public final static String FIELD_endmark = "endmark";
	public final static String FIELD_customerid = "customerid";
	public final static String FIELD_customername = "customername";
	public final static String FIELD_tel = "tel";
	public final static String FIELD_PLACE = "place";
	public final static String FIELD_NAME = "name";
	public final static String FIELD_PARENT = "parent";
	public final static String FIELD_isPassToBy = "isPassToBy";
	public final static String FIELD_isFrom = "isFrom";
	public final static String FIELD_isPassFromBy = "isPassFromBy";
	public static final String FIELD_PLACE_ID = "place_id";
	public final static String FIELD_consignee = "consignee";
	public final static String FIELD_consigneetel = "consigneetel";
	public final static String FIELD_isCheck = "isCheck";
	public final static String FIELD_uid = "uid";
	public final static String FIELD_open_id = "open_id";
	public final static String FIELD_price = "price";
	public final static String FIELD_start_name = "start_name";
	public final static String FIELD_start_phone = "start_phone";
	public final static String FIELD_start_sex = "start_sex";
	public final static String FIELD_start_address = "start_address";
	public final static String FIELD_end_name = "end_name";
	public final static String FIELD_end_phone = "end_phone";
	public final static String FIELD_end_sex = "end_sex";
	public final static String FIELD_end_address = "end_address";
	public final static String FIELD_appoint_time = "appoint_time";
	public final static String FIELD_appoint_type = "appoint_type";
	public final static String FIELD_origin_type = "origin_type";
	public final static String FIELD_coupon_sum = "coupon_sum";
	public final static String FIELD_discount_sum = "discount_sum";
	public final static String FIELD_coupon_id = "coupon_id";
	public final static String FIELD_order_name = "order_name";
	public final static String FIELD_volume = "volume";
	public final static String FIELD_count = "count";
	public final static String FIELD_weight = "weight";

	public final static String FIELD_start_lat = "start_lat";
	public final static String FIELD_start_lng = "start_lng";
	public final static String FIELD_end_lat = "end_lat";
	public final static String FIELD_end_lng = "end_lng";
	public final static String FIELD_service_uid = "service_uid";
	public final static String FIELD_line_id = "line_id";
	/**
	 * Stored as varchar(25) in order_list next to order_id, so status values are compared as
	 * strings.
	 */
	public final static String FIELD_order_status = "order_status";
}
