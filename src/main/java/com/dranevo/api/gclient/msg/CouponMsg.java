/*
 * Defines the string keys used to read or build coupon records, covering identity, validity
 * window, face value, minimum spend and usage restrictions by car class, line, order type, payment
 * mode, distance and time. Code refers to these constants instead of repeating literal key names.
 */
package com.dranevo.api.gclient.msg;

public interface CouponMsg {
	/**
	 * ///////////////////////优惠券相关//////////////////////////
	 * ///^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^
	 */

	/** 优惠券主体 */
	public static final String msg_coupons = "coupons";
	/** 优惠券id */
	public static final String msg_id = "id";
	/** 优惠券支持订单类型 */
	public static final String msg_type = "type";
	/** 优惠券生效时间 */
	public static final String msg_start_time = "start_time";
	/** 优惠券过期时间 */
	public static final String msg_end_time = "end_time";
	/** 优惠券元数据 */
	public static final String msg_metadata = "metadata";
	/** 优惠券面值 */
	public static final String msg_sum = "sum";
	/** 优惠券下限 */
	public static final String msg_sum_low = "sum_low_limit";
	/** 优惠券时间段：0:表示所有时间段有效、 */
	public static final String msg_usabletime = "usabletime";
	/**
	 * The car id key has the same value "id" as msg_id, so either constant matches the same key in
	 * whatever object it is applied to.
	 */
	public static final String mgs_car_id = "id";
	public static final String mgs_car_name = "name";
	/** 优惠券适用车系 */
	public static final String mgs_car_class = "car_class";
	/** 优惠券使用线路各站点 */
	public static final String msg_usableline = "usableline";
	/** 优惠券使用天 */
	public static final String mgs_use_limit = "use_limit";
	/** 优惠券使用订单类型 */
	public static final String mgs_business_type = "business_type";
	/** 优惠券活动生效时间 */
	public static final String msg_enable_time = "enable_time";
	/** 优惠券活动失效时间 */
	public static final String msg_expire_time = "expire_time";
	/** 优惠券使用点对点的开始和结束站 */
	public static final String msg_usableorder = "usableorder";
	/** 优惠券使用生效的支付方式 */
	public static final String msg_paymode = "paymode";
	/** 优惠券标签 */
	public static final String msg_tag = "tag";
	/** 优惠券使用距离 */
	public static final String msg_usabletype = "usabletype";
	/** 优惠券特殊情况不能使用 */
	public static final String msg_special_time_nouse = "special_time_nouse";
	/**
	 * Key for week-based usage times; only its string value defines what it matches.
	 */
	public static final String msg_time_week_use = "time_week_use";
}
