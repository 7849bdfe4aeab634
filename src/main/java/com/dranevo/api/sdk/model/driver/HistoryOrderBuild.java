package com.dranevo.api.sdk.model.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

/**
 * Paging history query; count is expected within 3 to 10, and an empty start_order_id starts from
 * the edge that direction selects.
 */
public class HistoryOrderBuild extends BaseRequest {

	public HistoryOrderBuild(Context context) {
		super(context);
	}

	/**
	 * 司机UID
	 */
	public String uid;

	/**
	 * 司机token
	 */
	public String access_token;

	/**
	 * 查询方向(0/1)
	 */
	public int direction;

	/**
	 * 获取条数(3-10)
	 */
	public int count;

	/**
	 * 从哪一条记录开始查 默认为空, 内容有direction确定
	 */
	public String start_order_id;

	/**
	 * 历史单开始日期
	 */
	public String start_time;

	/**
	 * 历史单结束日期
	 */
	public String end_time;

	/**
	 * 查询订单的具体状态(0/1/2) 0-全部订单, 1-已完成的订单, 2-用户未支付订单
	 */
	public int order_status;
}
