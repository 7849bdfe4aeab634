/*
 * Handles incoming push messages and formats order text for notices. Message.onLineNotify reads
 * the message type from the nested jmsg object. For four types it builds an OfficialMessage,
 * stores it through OrderListManager, and then calls Publisher.publish with the raw jmsg. Other
 * types are only forwarded, or are dropped. Response.onBack handles service replies: it records
 * the next offline-message id in shared preferences or passes push commands on to onPush.
 * OrderDialogBuildUtil joins one or more orders into the display or speech text that the order
 * dialogs use.
 */
package com.android.bbx.driver.services;

import android.content.Context;
import android.text.TextUtils;

import com.android.bbx.driver.ForSDk;
import com.android.bbx.driver.db.manager.OrderListManager;
import com.android.bbx.driver.interfaces.comm.CommValues;
import com.android.bbx.driver.interfaces.comm.HttpComm;
import com.android.bbx.driver.interfaces.notify.Publisher;
import com.android.bbx.driver.util.Logs;
import com.dranevo.androidapi.util.DebugUtil;
import com.dranevo.androidapi.util.SharedPreUtil;
import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.gclient.GMsg;
import com.dranevo.api.sdk.model.driver.jmsg.Jmsg;
import com.dranevo.api.sdk.model.official.driver.returns.OfficialMessage;
import com.dranevo.api.sdk.model.official.driver.returns.OfficialOrder;
import com.dranevo.api.sdk.model.official.driver.returns.Pay;
import com.dranevo.api.sdk.model.passanger.Token;
import com.dranevo.api.sdk.net.base.JsonBuild;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Notify implements CommValues, HttpComm {
    /**
     * Each static method is independent; the only shared state is the stores reached through
     * OrderListManager and Publisher.
     */
    public static class Message {
        /**
         * A null object, or one with no jmsg, type or data key, returns silently. Malformed JSON,
         * or a field read with getString or getInt that is missing, throws out of this method.
         * When that happens nothing is stored or published for that message.
         */
        public static void onLineNotify(Context context, JSONObject result1)
                throws Exception {
            if (result1 == null)
                return;
            if (!result1.has(GMsg.msg_jmsg))
                return;
            JSONObject jmsg = result1.getJSONObject(GMsg.msg_jmsg);
            if (!jmsg.has(GMsg.msg_type))
                return;
            int msg_type = jmsg.getInt(GMsg.msg_type);
            DebugUtil.printDebugInfo( "获取消息类型：" + msg_type);
            Logs.e("获取消息类型：[" + msg_type + "]");
            // The data key is required for every type, including 9999 and 1024, which never read
            // it. A message without data is dropped even though its type was logged above.
            if (!jmsg.has(GMsg.msg_data))
                return;
            switch (msg_type) {
                // Types 9999 and 1024 store nothing. They only forward the whole jmsg under their
                // own publish code.
                case 9999:
                    Publisher.publish(23, jmsg);
                    break;
                // The same pattern is used for 1101, 1102, 1103 and 1181: copy id, to, time, type
                // and data from jmsg, mark the message unshown with "0", and add a title and body.
                // Then serialize the message into jsonData, insert a one-element list, and publish
                // last.
                case 1101:
                    //新订单
                    List<OfficialMessage> list_msg = new ArrayList<OfficialMessage>();
                    OfficialMessage msg = new OfficialMessage();
                    msg.msg_createtime = TimeUtil.getTime();
                    msg.msg_isshow = "0";
                    msg.msg_id = jmsg.getString("id");
                    msg.msg_type = jmsg.getInt(GMsg.msg_type) + "";
                    msg.msg_to = jmsg.getString("to");
                    msg.msg_time = jmsg.getString("time");
                    msg.msg_data = jmsg.getString(GMsg.msg_data);
                    msg.msg_title = "新订单通知";
                    // The data string is parsed a second time as an order, only to build the
                    // readable body. If it does not parse, the body keeps only the fixed text
                    // around an empty order summary.
                    OfficialOrder order = (OfficialOrder) new JsonBuild().getData(OfficialOrder.class, jmsg.getString(GMsg.msg_data));
                    String order_time_s = "";
                    String own_expense_desc = "";
                    if (order != null) {
                        // With an appointment time of 2024-03-05 14:30, this produces "03-05
                        // 14:30从<start>至<end>". The time is formatted twice, once per pattern.
                        order_time_s = TimeUtil.changeTimeFormat(
                                order.appoint_time, "MM-dd")
                                + " "
                                + TimeUtil.changeTimeFormat(
                                order.appoint_time, "HH:mm")
                                + "从"
                                + order.getStartAddress()
                                + "至"
                                + order.getEndAddress();

                        // The offline-payment note is added only when both order_origin and
                        // own_expense are exactly "1". The isEmpty checks keep a null field from
                        // reaching equals.
                        if (!TextUtils.isEmpty(order.order_origin) && order.order_origin.equals("1") && !TextUtils.isEmpty(order.own_expense) && order.own_expense.equals("1")) {
                            own_expense_desc = "后台自费出行订单，请线下收款。";
                        }
                    }

                    msg.msg_context = "收到1笔新订单："
                            + order_time_s
                            + "，请及时联系乘客。" + own_expense_desc;
                    // jsonData is cleared before the message serializes itself into that same
                    // field. The stored JSON is therefore built from the message without a
                    // jsonData value of its own.
                    msg.jsonData = null;
                    msg.jsonData = new JsonBuild().setModel(msg)
                            .getJsonString1();
                    list_msg.add(msg);
                    // Storing happens before publishing. By the time publish code 1 fires, the
                    // message has already been inserted.
                    OrderListManager.getInstance(context).inserts(list_msg);
                    Publisher.publish(1, jmsg);
                    break;
                case 1102:
                    //乘客取消订单
                    List<OfficialMessage> list_msg_pickup = new ArrayList<OfficialMessage>();
                    OfficialMessage msg_pickup = new OfficialMessage();
                    msg_pickup.msg_createtime = TimeUtil.getTime();
                    msg_pickup.msg_isshow = "0";
                    msg_pickup.msg_type = jmsg.getInt(GMsg.msg_type) + "";
                    msg_pickup.msg_to = jmsg.getString("to");
                    msg_pickup.msg_id = jmsg.getString("id");
                    msg_pickup.msg_time = jmsg.getString("time");
                    msg_pickup.msg_data = jmsg.getString(GMsg.msg_data);
                    msg_pickup.msg_title = "订单已取消";
                    // Unlike 1101, this message's body is assigned only inside the null check. If
                    // the data does not parse as an order, msg_context is never set here, yet the
                    // message is still stored and published.
                    OfficialOrder order1 = (OfficialOrder) new JsonBuild().getData(OfficialOrder.class, jmsg.getString(GMsg.msg_data));
                    if (order1 != null) {
                        String msg_pickup_order_time_s = TimeUtil.changeTimeFormat(
                                order1.appoint_time, "MM-dd")
                                + " "
                                + TimeUtil.changeTimeFormat(
                                order1.appoint_time, "HH:mm")
                                + "从"
                                + order1.getStartAddress() + "至" + order1.getEndAddress() + "。";
                        // The order summary already ends with "。". The body is "乘客已取消订单：" followed
                        // by that summary.
                        msg_pickup.msg_context = "乘客已取消订单：" + msg_pickup_order_time_s;
                    }
                    msg_pickup.jsonData = null;
                    msg_pickup.jsonData = new JsonBuild().setModel(msg_pickup)
                            .getJsonString1();
                    list_msg_pickup.add(msg_pickup);
                    OrderListManager.getInstance(context).inserts(list_msg_pickup);
                    Publisher.publish(2, jmsg);
                    break;
                case 1103:
                    //改派
                    List<OfficialMessage> list_msg_reassign = new ArrayList<OfficialMessage>();
                    OfficialMessage msg_reassign = new OfficialMessage();
                    msg_reassign.msg_createtime = TimeUtil.getTime();
                    msg_reassign.msg_isshow = "0";
                    msg_reassign.msg_type = jmsg.getInt(GMsg.msg_type) + "";
                    msg_reassign.msg_to = jmsg.getString("to");
                    msg_reassign.msg_id = jmsg.getString("id");
                    msg_reassign.msg_time = jmsg.getString("time");
                    msg_reassign.msg_data = jmsg.getString(GMsg.msg_data);
                    msg_reassign.msg_title = "订单已改派";
                    // The same parse-then-describe step as for cancellation. With no order,
                    // msg_context is left unassigned and the message still goes out under publish
                    // code 8.
                    OfficialOrder order2 = (OfficialOrder) new JsonBuild().getData(OfficialOrder.class, jmsg.getString(GMsg.msg_data));
                    if (order2 != null) {
                        msg_reassign.msg_context = "您已改派订单："
                                + TimeUtil.changeTimeFormat(
                                order2.appoint_time, "MM-dd")
                                + " "
                                + TimeUtil.changeTimeFormat(
                                order2.appoint_time, "HH:mm")
                                + "从"
                                + order2.getStartAddress() + "至" + order2.getEndAddress() + "。";
                    }
                    msg_reassign.jsonData = null;
                    msg_reassign.jsonData = new JsonBuild().setModel(msg_reassign)
                            .getJsonString1();
                    list_msg_reassign.add(msg_reassign);
                    OrderListManager.getInstance(context).inserts(list_msg_reassign);
                    Publisher.publish(8, jmsg);
                    break;
                case 4:
                    // publish only when the pushed token differs from the local one
                    String object_string = jmsg.getString(GMsg.msg_data);
                    // The pushed data is parsed as a Token. Only its access_token is compared,
                    // with ForSDk.getToken as the receiver of equals.
                    Token driver_info = (Token) new JsonBuild().getData(Token.class,
                            object_string);
                    String tokens = ForSDk.getToken(context);
                    String tokens1 = driver_info.access_token;
                    if (!tokens.equals(tokens1)) {
                        Publisher.publish(22, jmsg);
                    }
                    break;
                case 1024:
                    Publisher.publish(24, jmsg);
                    break;
                case 1181:
                    //收款通知
                    List<OfficialMessage> list_pay = new ArrayList<OfficialMessage>();
                    OfficialMessage msg_pay = new OfficialMessage();
                    msg_pay.msg_createtime = TimeUtil.getTime();
                    msg_pay.msg_isshow = "0";
                    // Only payment messages set msg_isread explicitly, to "0", in addition to
                    // msg_isshow.
                    msg_pay.msg_isread = "0";
                    msg_pay.msg_type = jmsg.getInt(GMsg.msg_type) + "";
                    msg_pay.msg_to = jmsg.getString("to");
                    msg_pay.msg_id = jmsg.getString("id");
                    msg_pay.msg_time = jmsg.getString("time");
                    msg_pay.msg_data = jmsg.getString(GMsg.msg_data);
                    msg_pay.msg_title = "收款通知";

                    // Until a gateway below matches, the title stays "收款通知" and msg_context stays
                    // unassigned.
                    Pay pay = (Pay) new JsonBuild().getData(Pay.class, jmsg.getString(GMsg.msg_data));
                    if (pay != null) {
                        String pay_time = "";
                        String amount_s = "";
                        String passenger_phone_tail_s = "";
                        // An empty appoint_time leaves pay_time as "". That empty string is what
                        // gets formatted into the date below.
                        if (!TextUtils.isEmpty(pay.appoint_time))
                            pay_time = pay.appoint_time;

                        // The phone tail is chosen in order. A locally stored order for order_id
                        // is tried first, then the payment's own passenger_phone.
                        if (pay.order_id != null) {
                            OfficialOrder pay_order = OrderListManager.getInstance(context).getOrder(pay.order_id);
                            if (pay_order != null) {
                                String start_phone_tmp = pay_order.getStartPhone(false);
                                // An 11-or-more-character number yields characters 7 to 10, so
                                // "13812345678" gives "5678". A number of 4 to 10 characters
                                // yields its last four.
                                if (!TextUtils.isEmpty(start_phone_tmp) && start_phone_tmp.length() >= 11) {
                                    passenger_phone_tail_s = start_phone_tmp.substring(7, 11);
                                } else if (!TextUtils.isEmpty(start_phone_tmp) && start_phone_tmp.length() >= 4) {
                                    passenger_phone_tail_s = start_phone_tmp.substring(start_phone_tmp.length() - 4, start_phone_tmp.length());
                                } else {
                                    // When the stored order's start phone is shorter than 4
                                    // characters or empty, the tail is taken from that order's
                                    // driver_phone instead. If that is short too, the short start
                                    // phone is used as it is.
                                    String driver_phone_tmp = pay_order.driver_phone;
                                    if (!TextUtils.isEmpty(driver_phone_tmp) && driver_phone_tmp.length() >= 4) {
                                        passenger_phone_tail_s = driver_phone_tmp.substring(driver_phone_tmp.length() - 4, driver_phone_tmp.length());
                                    } else {
                                        passenger_phone_tail_s = pay_order.getStartPhone(false);
                                    }
                                }
                            } else {
                                // There is no stored order for this id, so the same 11-or-4 rule
                                // is applied to the payment's passenger_phone. A shorter or null
                                // value is used whole.
                                if (!TextUtils.isEmpty(pay.passenger_phone) && pay.passenger_phone.length() >= 11) {
                                    passenger_phone_tail_s = pay.passenger_phone.substring(7, 11);
                                } else if (!TextUtils.isEmpty(pay.passenger_phone) && pay.passenger_phone.length() >= 4) {
                                    passenger_phone_tail_s = pay.passenger_phone.substring(pay.passenger_phone.length() - 4, pay.passenger_phone.length());
                                } else {
                                    passenger_phone_tail_s = pay.passenger_phone;
                                }
                            }
                        } else {
                            // There is no order_id at all, so the same rule is applied to
                            // passenger_phone as in the branch above.
                            if (!TextUtils.isEmpty(pay.passenger_phone) && pay.passenger_phone.length() >= 11) {
                                passenger_phone_tail_s = pay.passenger_phone.substring(7, 11);
                            } else if (!TextUtils.isEmpty(pay.passenger_phone) && pay.passenger_phone.length() >= 4) {
                                passenger_phone_tail_s = pay.passenger_phone.substring(pay.passenger_phone.length() - 4, pay.passenger_phone.length());
                            } else {
                                passenger_phone_tail_s = pay.passenger_phone;
                            }
                        }

                        // A null or empty price leaves amount_s as "". The sentence then reads
                        // "金额共" with no amount.
                        if (pay.price != null && !pay.price.equals("")) {
                            BigDecimal b1 = new BigDecimal(""
                                    + Integer.parseInt(pay.price) / 100.0);

                            // The price is in fen (hundredths of a yuan): "1250" shows as
                            // "12.50元", "99" as "0.99元". A non-numeric price throws
                            // NumberFormatException out of onLineNotify before anything is stored
                            // or published.
                            amount_s = b1.setScale(2, BigDecimal.ROUND_HALF_DOWN) + "元";
                        }

                        // Two gateway values, "weixin" and "wx_JSAPI", share the WeChat wording.
                        // "alipay" and "line" each get their own wording. Any other or null
                        // gateway leaves the default title and no body.
                        if (pay.gateway != null && (pay.gateway.equals("weixin") || pay.gateway.equals("wx_JSAPI"))) {
                            msg_pay.msg_title = "已完成订单通知";
                            // The date is pay_time reformatted as "yyyy年MM月dd日". It is followed by
                            // the phone tail, the amount and the payment method in brackets.
                            msg_pay.msg_context = "您有一笔" + TimeUtil.changeTimeFormat(pay_time, "yyyy年MM月dd日") + ","
                                    + "来自尾号" + passenger_phone_tail_s + "的乘客，金额共" + amount_s + "，该乘客已【微信支付】。";
                        } else if (pay.gateway != null && pay.gateway.equals("alipay")) {
                            msg_pay.msg_title = "已完成订单通知";
                            msg_pay.msg_context = "您有一笔" + TimeUtil.changeTimeFormat(pay_time, "yyyy年MM月dd日") + ","
                                    + "来自尾号" + passenger_phone_tail_s + "的乘客，金额共" + amount_s + "，该乘客已【支付宝支付】。";
                        } else if (pay.gateway != null && pay.gateway.equals("line")) {
                            msg_pay.msg_title = "已完成订单通知";
                            msg_pay.msg_context = "您有一笔" + TimeUtil.changeTimeFormat(pay_time, "yyyy年MM月dd日") + ","
                                    + "来自尾号" + passenger_phone_tail_s + "的乘客，金额共" + amount_s + "，该乘客已【现金支付】。";
                        } else if (pay.gateway != null && (pay.gateway.equals("monthly") || pay.gateway.equals("aa_monthly"))) {
                            // "aa_monthly" is checked first inside this branch. Only that value
                            // gets the AA wording; "monthly" falls to the plain monthly wording.
                            String type = "";
                            if (pay.gateway.equals("aa_monthly"))
                                type = "选择【公务月结-AA支付】";
                            else
                                type = "选择【公务月结】";

                            msg_pay.msg_title = "已完成订单通知";
                            msg_pay.msg_context = "您有一笔" + TimeUtil.changeTimeFormat(pay_time, "yyyy年MM月dd日") + ","
                                    + "来自尾号" + passenger_phone_tail_s + "的乘客，金额共" + amount_s + "，该乘客已" + type + "。";
                        }
                    }

                    msg_pay.jsonData = null;
                    msg_pay.jsonData = new JsonBuild().setModel(msg_pay)
                            .getJsonString1();
                    list_pay.add(msg_pay);
                    // The payment message is stored even when no gateway matched. Publish code 20
                    // always follows.
                    OrderListManager.getInstance(context).inserts(list_pay);
                    Publisher.publish(20, jmsg);
                    break;
                default:
                    break;
            }
        }
    }

    public static class Response {
        /**
         * Returns silently without jmsg or srvtype. Note that srvtype is read from the outer
         * object, while jmsg is reparsed into a Jmsg model.
         */
        public static void onBack(Context context, JSONObject obj) throws Exception {
            if (obj == null)
                return;
            if (!obj.has(GMsg.msg_jmsg))
                return;
            if (!obj.has(GMsg.msg_srvtype))
                return;
            JSONObject jmsg = obj.getJSONObject(GMsg.msg_jmsg);
            int type = obj.getInt(GMsg.msg_srvtype);
            Jmsg msg = (Jmsg) new JsonBuild().getData(Jmsg.class, jmsg.toString());
            if (msg != null) {
                switch (type) {
                    case 10:

                        // A null or empty msgs list means there is nothing to deliver. The next
                        // offline id, maxid + 1, is stored under "offline_id_lbb"; for example,
                        // maxid "57" stores 58. A null or non-numeric maxid makes Long.parseLong
                        // throw out of onBack.
                        if (msg.msgs != null) {

                            if (msg.msgs.isEmpty()) {
                                //存储maxid
                                SharedPreUtil.putLongValue(context, "offline_id_lbb", Long.parseLong(msg.maxid) + 1);

                            } else {

                                // When msgs is non-empty, the whole Jmsg is handed to onPush. In
                                // that case maxid is not stored.
                                onPush(context, msg);
                            }

                        } else {
                            //无离线消息，修改maxid为+1
                            SharedPreUtil.putLongValue(context, "offline_id_lbb", Long.parseLong(msg.maxid) + 1);
                        }
                        break;
                    case 30:
                        // Service type 30 calls onGps with an empty string. onGps has an empty
                        // body, so this case has no effect.
                        onGps(context, "");
                        break;
                    default:
                        break;
                }
            }
        }

        public static void onGps(Context context, String s) {

        }

        /**
         * 链接消息 推送Push接收消息处理
         */
        public static void onPush(Context context, Jmsg msg) {
            // Only command 4 is acted on. It publishes the parsed Jmsg object itself rather than
            // the JSONObject that the Message handlers pass.
            switch (msg.cmd) {
                case 4:
                    Publisher.publish(4, msg);
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * The three list methods differ only in which single-order formatter they call. Each joins the
     * results back to back with no separator, so orders run together unless the formatter's own
     * text separates them.
     */
    public static class OrderDialogBuildUtil {
        public static String getOrderNotify(Context context,
                                            List<OfficialOrder> orderss) {
            // The list must not be null. An empty list returns "", and entries the formatter
            // rejects contribute "".
            StringBuffer sb = new StringBuffer("");
            for (int i = 0; i < orderss.size(); i++) {
                OfficialOrder order = orderss.get(i);
                sb.append(getOrderNotify(context, order));
            }
            return sb.toString();
        }

        public static String getOrderNotifys(Context context,
                                             List<OfficialOrder> orderss) {
            StringBuffer sb = new StringBuffer("");
            for (int i = 0; i < orderss.size(); i++) {
                OfficialOrder order = orderss.get(i);
                sb.append(getOrderNotify1(context, order));
            }
            return sb.toString();
        }

        /**
         * 语音通知
         */
        public static String getOrderNotifysTTSPlayMsg(Context context,
                                                       List<OfficialOrder> orderss) {
            StringBuffer sb = new StringBuffer("");
            for (int i = 0; i < orderss.size(); i++) {
                OfficialOrder order = orderss.get(i);
                sb.append(getOrderNotify2(context, order));
            }
            return sb.toString();
        }

        public static String getOrderNotify(Context context, OfficialOrder order) {
            // An order that is null or has no start point yields "". It therefore adds nothing to
            // the list versions.
            if (order == null || order.getStart() == null)
                return "";
            // The result is three lines: the start name followed by two spaces, then the start
            // address, then the end address.
            String start = order.getStartName(false);
            start = start + "  " + "\n";

            start = start + order.getStartAddress() + "\n"
                    + order.getEndAddress();
            return start;
        }

        public static String getOrderNotify1(Context context,
                                             OfficialOrder order) {
            if (order == null || order.getStart() == null)
                return "";
            // The result is three labeled lines. For an appointment at 2024-03-05 14:30, the first
            // line is "时间：03-05  14:30", followed by the start and end addresses.
            String start = "时间：" + TimeUtil.changeTimeFormat(order.appoint_time, "MM-dd")
                    + "  " + TimeUtil.changeTimeFormat(order.appoint_time, "HH:mm");
            start = start
                    + "\n" + "起点：" + order.getStartAddress()
                    + "\n" + "终点：" + order.getEndAddress();

            return start;
        }

        public static String getOrderNotify2(Context context,
                                             OfficialOrder order) {
            if (order == null || order.getStart() == null)
                return "";
            // The same layout as getOrderNotify1, but the date uses "MM月dd日". For 2024-03-05 14:30
            // that gives "时间：03月05日  14:30", and this text is passed on as the speech message.
            String start = "时间：" + TimeUtil.changeTimeFormat(order.appoint_time, "MM月dd日")
                    + "  " + TimeUtil.changeTimeFormat(order.appoint_time, "HH:mm");
            start = start
                    + "\n" + "起点：" + order.getStartAddress() + "\n" + "终点：" + order.getEndAddress();
            return start;
        }

    }

}
