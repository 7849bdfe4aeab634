package com.dranevo.api.sdk.model.comm.returns;

/**
 * One destination under a CityLine; every flag is a string holding "0" or "1".
 */
public class LineInfo {
	/**
	 * 行车目录线路id
	 */
	public String line_id;
	/**
	 * 出发地城市名
	 */
	public String city;
	/**
	 * 目的地名称
	 */
	public String name;
	/**
	 * 目的地中文名
	 */
	public String cn_name;
	/**
	 * 是否还有未关闭的发车计划和顺风车信息
	 */
	public String is_detail;
	/**
	 * 用户行车地图版本(0/1) 0-使用旧版列表, 1-使用新版列表
	 */
	public String is_new;
	/**
	 * 是否启用市内客服(1启用,0禁用)
	 */
	public String is_incity;
	/**
	 *  市内客服电话
	 */
	public String incity_phone;
	/**
	 * 目的地列表、出发城市列表是否显示需要通过is_show字段控制(1/0,1为正常显示，0为灰掉处理)
	 */
	public String is_show;
	/**
	 * 0 使用后台号码拨打,1使用自己号码拨打
	 */
	public String incity_type;
	/**
	 * 客服电话号码
	 */
	public String service_phone;
}
