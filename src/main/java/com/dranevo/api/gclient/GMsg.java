/*
 * Holds the event-type codes and JSON key names used by the push client, and parses one raw JSON
 * message into a type, a login status and the parsed object. GMsgBroadcastReceiver builds one for
 * each received broadcast and publishes it, and observers compare type against these constants.
 * Several constants share a value, so a received type cannot tell those aliases apart.
 */
package com.dranevo.api.gclient;

import org.json.JSONObject;

public class GMsg {

    public final static int SRVTYPE_PUSH      = 10; //pusher 服务器
    public final static int SRVTYPE_KEEPALIVE = 20; //心跳服务器
    public final static int SRVTYPE_GPS       = 30; //GPS 更新服务器

    public final static int OFFICAIL_ONLINE_PAIDAN   = 1001;  // 平台-新订单推送
    public final static int OFFICAIL_ONLINE_CANCEL   = 1002;  // 平台-取消订单
    public final static int OFFICAIL_ONLINE_GAIPAI   = 1003;  // 平台-改派
    public final static int OFFICAIL_ONLINE_ONCAR    = 1004;  // 平台-司机上车
    public final static int OFFICAIL_ONLINE_ARRIVE   = 1005;  // 平台-司机到达

    public final static int OFFICAIL_ONLINE_OFFCAR      = 1006;  // 平台-司机下车
    public final static int OFFICAIL_ONLINE_FINISH      = 1081;  // 平台-订单完成
    public final static int OFFICAIL_ONLINE_ROUND_TRIP  = 1079;  // 平台-往返行程
    public final static int OFFICAIL_ONLINE_PRICE       = 1080;  // 平台-价格变更
    public final static int OFFICAIL_AA                 = 9999;

    public static final int ONLINE_PAIDAN            = 1;    // 有新订单
    public static final int ONLINE_KF_CANCEL         = 20;   // 取消订单
    public static final int ONLINE_KF_CANCEL1        = 23;
    public static final int ONLINE_KF_CANCEL_ORDER   = 23;
    public static final int ONLINE_SJ_GAIPAIL        = 21;
    public static final int ONLINE_KF_GAIPAIL        = 24; // 改派订单
    public static final int ONLINE_GAIPAI            = 3;

    public static final int ONLINE_RELOGIN              = 4;

    /**
     * These three names are the same code 81, as are the groups of 5, 6, 23, 50 and 51, so only
     * one name per group can be a case label in a single switch.
     */
    public static final int ONLINE_KF_PAY_ONLINE        = 81;  // 刷新钱包账户
    public static final int ONLINE_ONTLINE_PAY_SUCC     = 81;
    public static final int ONLINE_ONLINE_PAY_SUCC      = 81;
    public static final int ONLINE_KF_ONCAR             = 5;
    public static final int ONLINE_KF_OFFCAR            = 6;
    public static final int ONLINE_OFFCAR               = 6;
    public static final int ONLINE_OFFCAR_BY_KF         = 6;
    public static final int ONLINE_FINISH               = 7;

    public static final int ONLINE_KF_STANDY_CANCEL     = 50;
    public static final int ONLINE_KF_CANCEL_StandBy    = 50;
    public static final int ONLINE_KF_STANDY            = 51;
    public static final int ONLINE_KF_StandBy           = 51;

    // 广播与聊天
    public static final int ONLINE_NEW_ORDER            = 100;
    /**
     * ONLINE_NEW_ORDER, ONLINE_POSITION, ONLINE_NEW_ORDER_TEST and NOTIFY_TYPE_DRIVER_LOCATION all
     * equal 100, so a type of 100 matches each of them.
     */
    public static final int ONLINE_POSITION             = 100; // 广播消息
    public static final int ONLINE_NEW_ORDER_TEST       = 100; // 派单测试

    // 摇号与抢单
    public static final int ONLINE_SNQIANGDAN           = 200000;
    public static final int ONLINE_NEW_UNPROCESSED      = 200;
    public static final int ONLINE_XIADAN               = 202;
    public static final int ONLINE_UNPROCESSED_RESULT   = 201;
    public static final int ONLINE_SNTOQIANGDAN         = 70;
    public static final int ONLINE_SNTIMEOUT            = 25;
    public static final int ONLINE_DRIVERCN             = 71;

    // 乘客端与司机端的正常流程到此结束

    // 后台订单操作
    public static final int ONLINE_CANCEL               = 2;


    public static final int ONLINE_ONCAR_BY_KF             = 5;

    public static final int ONLINE_CHANGE_BASEPRICE_BY_KF  = 84;
    public static final int ONLINE_CHANGE_ORDER_KF         = 83;
    public static final int ONLINE_CHANGE_PRICE_BY_KF      = 82;  // 更改价格
    public static final int ONLINE_SYS_NOTICE              = 87;  // 系统通知
    public static final int ONLINE_DRIVER_AUTORECHARGE     = 85;

    public static final int BANKINFO_NOTIFY                 = 88;


    public static final int ONLINE_BG_ORDER                 = 30; // 后台有新订单


    public static final int ONLINE_BUSY                     = 8;


    /**
     * These repeat values from above: 82 and 83 match ONLINE_CHANGE_PRICE_BY_KF and
     * ONLINE_CHANGE_ORDER_KF, and 86 reappears as ONLINE_KF_CHANGE_PRICE2.
     */
    public static final int ONLINE_KF_CHANGE                 = 82;
    public static final int ONLINE_KF_CHANGE_ORDER           = 83;
    public static final int ONLINE_KF_CHANGE_AUTOPRICE       = 86;

    public static final int ONLINE_KF_CHANGE_Order_Price = 82; // 修改订单价格
    public static final int ONLINE_KF_CHANGE_PRICE = 84; // "修改基础价格"

    public static final int ONLINE_KF_CHANGE_PRICE2 = 86; // "当次价格, 取消自动调价"
    public static final int ONLINE_ENTER_COUPON = 40; // 优惠券

    public static final int ONLINE_OFFICIAL_PAIDAN = 1101;
    public static final int ONLINE_OFFICIAL_CANCEL = 1102;
    public static final int ONLINE_OFFICIAL_GAIPAIL = 1103;
    public static final int ONLINE_OFFICIAL_PAY = 1181;
    public static final int ONLINE_OFFICIAL_COMMENT = 1182;
    /**
     * 9999 is also OFFICAIL_AA.
     */
    public static final int ONLINE_OFFICIAL_TEXTMSG = 9999;

    public static final int ONLINE_ACTIVITY          = 100000; // 活动接收类型


    /**
     * OFFLINE and NOTIFY_TYPE_ONLINE both equal 10000.
     */
    public static final int OFFLINE        = 10000;
    public static final int ONLINE_START   = 99;
    public static final int ONLINE_ONCAR   = 5;

    public static final int NOTIFY_TYPE_ONLINE            = 10000;
    public static final int NOTIFY_TYPE_DRIVER_LOCATION   = 100;

    /**
     * 0 is also the value type keeps when the constructor fails before evtype is parsed, because
     * an int field starts at 0.
     */
    public static final int NOTIFY_TYPE_LOGIN_STATUS_CHANGE = 0;
    public static final int NOTIFY_TYPE_RESOPNE             = 1;

    public static final int NOTIFY_TYPE_ADV_HOT             = 700; // 热门广告
    public static final int NOTIFY_TYPE_ADV_NEARBY          = 701;
    public static final int NOTIFY_TYPE_ADV_RECOMMEND       = 702;

    public static final int ONLINE_ORDER_STATUS_CHANGEMSG   = 1024; // 状态改变


    public static final int NOTIFY_lOGIN_OK                 = 2;
    public static final int NOTIFY_BE_lOGIN                 = 4;

    /**
     * JSON key names; they are not final, so reassigning one changes the key the constructor
     * reads. Only msg_evtype and msg_status are read here.
     */
    public static String msg_evtype = "evtype";
    public static String msg_status = "status";
    public static String msg_jmsg = "jmsg";
    public static String msg_cid = "cid";
    public static String msg_sn = "sn";
    public static String msg_type = "type";
    public static String msg_data = "data";
    public static String msg_time = "time";
    public static String msg_msgs = "msgs";
    public static String msg_text = "text";
    public static String msg_list = "list";

    public static String msg_order_id = "order_id";
    public static String msg_position = "position"; //位置信息
    public static String msg_srvtype = "srvtype";
    public static String msg_code = "code";

    /**
     * Parsed from evtype and compared against the codes above.
     */
    public int type;

    /**
     * Read only when type is 0; otherwise it stays 0.
     */
    public int stauts;//登录状态

    /**
     * Holds the whole parsed JSONObject, not the value under the data key.
     */
    public Object data;

    public String msg;

    /**
     * Not assigned by the constructor, so it stays null unless set elsewhere.
     */
    public String code;
    public GMsg(String msg) {
        try {
            // Stored before parsing, so the raw text survives a parse failure.
            this.msg = msg;
            JSONObject obj = new JSONObject(msg);
            // evtype is read as a string and then parsed, so "1024" gives 1024; a non-numeric
            // value throws and leaves type at 0.
            type = Integer.parseInt(obj.getString(msg_evtype));
            if (type == NOTIFY_TYPE_LOGIN_STATUS_CHANGE) {
                stauts = Integer.parseInt(obj.getString(msg_status));
            }
            data = obj;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
