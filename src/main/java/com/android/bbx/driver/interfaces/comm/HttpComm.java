package com.android.bbx.driver.interfaces.comm;

public interface HttpComm {

	//最小延时时间
	public static final int MIN_DELAY_TIME = 15000;

	/**
	 * http推送消息类型
	 */
	public static final int NOTIFY_NEW_ORDERS = 1;  //推送新订单
	public static final int NOTIFY_ORDER_CANCEL = 2;
	public static final int NOTIFY_ACCOUNT_OFFLINE = 3;
	public static final int NOTIFY_ACCOUNT_ONLINE = 5;
	public static final int NOTIFY_DRIVER_START = 6;
	public static final int NOTIFY_SERVICE_CANCEL = 7;
	public static final int NOTIFY_SERVICE_CHANGE = 8;
	public static final int NOTIFY_TAKE_NEW_ORDERS = 9;
	public static final int NOTIFY_SERVICE_CANCEL_STANDBY = 18;
	public static final int NOTIFY_SERVICE_OFFCAR = 17;
	public static final int NOTIFY_SERVICE_ONCAR = 16;
	public static final int NOTIFY_SERVICE_CHANGE_ORDER_PRICE = 21; //订单金额变更通知
	public static final int NOTIFY_SERVICE_PAY_ONLINE = 20;
	public static final int NOTIFY_SERVICE_STANDBY = 19;
	public final static int NOTIFY_ORDER_STATUS_CHANGEMSG = 24;
	public final static int NOTIFY_RELOGIN = 22;      //重新登录
	public final static int NOTIFY_TEXTMSG = 23;      //文本消息

	public final static int CMD_TYPE_OFFLINE_RESPONSE = 4;       //下线回执
	public final static int CMD_TYPE_UPGPS_RESPONSE = 3;       //上传GPS回执
	public static final int CMD_TYPE_DOWNGPS_RESPONSE = 5;       //获取GPS回执
	public final static int MAX_VERIFY_TIM = 60000;       //最长时间
	public final static int MAX_DELAY_TIME = 60000;

}
