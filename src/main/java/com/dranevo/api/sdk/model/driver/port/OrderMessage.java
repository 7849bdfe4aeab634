package com.dranevo.api.sdk.model.driver.port;

/**
 * 订单消息
 */
public class OrderMessage {
    public String msg_id;//消息ID
    public String msg_title; //消息标题
    public String msg_context; //消息内容
    public String msg_time; //消息发送时间
    public String msg_to;   //消息接收人
    public String msg_type; //消息类型
    /**
     * Read flag uses 1 and 2, not 0 and 1.
     */
    public String msg_isread; //is_read 是否已读，1为已读，2为未读
    /**
     * Here 0 means already shown, unlike msg_isread where 2 means unread.
     */
    public String msg_isshow; //is_show,0表示在重复显示的消息中已进行了提示,1表示需要在前台采取通知的方式提示
    public String msg_data; //消息的扩展json格式数据，为键值对,若无扩展数据取为null'
    public String msg_createtime; //消息创建时间
    public String jsonData;
}
