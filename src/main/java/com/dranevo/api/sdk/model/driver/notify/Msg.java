package com.dranevo.api.sdk.model.driver.notify;

/**
 * 汇报点内容封装
 */
public class Msg {
	/** 主键 */
	public String id;
	/** 订单号 */
	public String sn;
	/** 汇报点来源 */
	public String from;
	/** 汇报点目标位置 */
	public String to;
	/** 汇报点创建时间 */
	public String time;
	/** 汇报点失效时间 */
	public String expire;
	/**
	 * 消息类型 1 - 公告类；2 - 通知类；3 - 营销推广类；4 - 特殊警告提醒类 ；6 - 司机实时位置上报，位置上报频率 为20s上报一次；
	 * 7 - 计价器联动消息，用于上报当前单程的计量跳次。 10 - 导航类,包含站点信息、电子围栏、固定线路等。
	 */
	public int type;
	/** 消息体 */
	public String data;
}
