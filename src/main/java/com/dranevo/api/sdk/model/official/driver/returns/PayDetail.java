/*
 * Pay detail that OfficialOrder.getPay_detail builds from JSON: the gateway string plus split-cost
 * info, with per-department price and count entries.
 */
package com.dranevo.api.sdk.model.official.driver.returns;

import java.util.List;

public class PayDetail {

	public class AAInfo {
		public double user_price;// 本人费用
		public int users;
		public int departs;
		public List<Info> info;
	}
	
	public class Info {
		public String depart_name;// 部门名称
		public double price;// 费用
		public int count;// 个数
	}
	/**
	 * 分摊信息
	 */
	public AAInfo aa_info;
	
	/**
	 * 支付方式
	 */
	public String gateway;

}
