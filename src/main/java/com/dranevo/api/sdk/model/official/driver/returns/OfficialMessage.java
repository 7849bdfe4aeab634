/*
 * Message record in which every field is a String, msg_type included, while the type constants
 * below are ints.
 */
package com.dranevo.api.sdk.model.official.driver.returns;

public class OfficialMessage {
    public String msg_id;

    /**
     * 1：取消订单 2： 改派单 0:新下单 3：系统短信
     */
    public String msg_type;

    public String msg_context;

    public String msg_title;

    public String msg_to;

    public String msg_time;

    public String msg_isread;

    public String msg_isshow;

    public String msg_createtime;

    public String msg_data;

    public String jsonData;

    /**
     * These ints match the msg_type codes 0 to 3, so compare msg_type against them only after
     * parsing the String to an int.
     */
    public static final int NEWORDER = 0;
    public static final int CANCLEORDER = 1;
    public static final int GAIPAIORDER = 2;
    public static final int SYSTEMMSG = 3;

}
