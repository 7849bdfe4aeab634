/*
 * Holds the driver's fee breakdown for a drop-off and copies it into the passenger-side
 * PriceDetail through toDetail. Nearly every amount is an int; only metered_fee is a double.
 */
package com.dranevo.api.sdk.model.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

/*
 * 司机端送达目的地的消费明细*/
 
public class OffCarPriceBuilder extends BaseRequest {

	public OffCarPriceBuilder(Context context) {
		super(context);
	}
	/**
	 * 费用总和 ,（0/0）
	 */
	public int total;
	
	/** 基础费用 */
	public int actual_price;
	
	/**
	 * 高速费
	 */
	public int highwey_fee;

	public int over_distance;

	public int package_fee;

	public int child_fee;

	public int discountAmt;

	public double metered_fee;

	public int discount_paymode;

	public int discount_type;

	public int schedule_fee;
	
	/** 过桥费 */
	public int bridge_fee;
	/**
	 * 接送费
	 */
	public int other_incity_fee;
	/**
	 * 公里价格
	 */
	public int mile_price;
	/**
	 * 时间等待费
	 */
	public int time_price;
	/**
	 * 组合地图价格
	 */
	public int combo_price;
	
	/** 复制为乘客端的费用明细 */
	public com.dranevo.api.sdk.model.passanger.Return.PriceDetail toDetail(){
		// Each call builds a new passenger PriceDetail and copies the fields one by one, so later
		// edits to this builder do not reach a copy already returned.
		com.dranevo.api.sdk.model.passanger.Return.PriceDetail price_detail = new com.dranevo.api.sdk.model.passanger.Return.PriceDetail();
		// Fields are matched by name. A fee field added to this class is left out of the copy
		// unless a matching assignment is added here.
		price_detail.total = this.total;
		price_detail.actual_price = this.actual_price;
		price_detail.highwey_fee = this.highwey_fee;
		price_detail.over_distance = this.over_distance;
		price_detail.package_fee = this.package_fee;
		price_detail.child_fee = this.child_fee;
		price_detail.discountAmt = this.discountAmt;
		// The assignment compiles only if the passenger field can hold a double, so any fraction
		// in metered_fee carries into the copy.
		price_detail.metered_fee = this.metered_fee;
		price_detail.discount_paymode = this.discount_paymode;
		price_detail.discount_type = this.discount_type;
		price_detail.schedule_fee = this.schedule_fee;
		price_detail.bridge_fee = this.bridge_fee;
		price_detail.other_incity_fee = this.other_incity_fee;
		price_detail.mile_price = this.mile_price;
		price_detail.time_price = this.time_price;
		price_detail.combo_price = this.combo_price;
		return price_detail;
	}
}
