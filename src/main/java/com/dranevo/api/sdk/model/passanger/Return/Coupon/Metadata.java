/*
 * Holds a coupon's usage restrictions: minimum order amount and business type as strings, allowed
 * car classes, usable lines, order kinds, times and types, payment mode, a no-use SpecialTime
 * window and a list of week entries. Most fields have plain getter and setter pairs.
 * special_time_nouse and time_week_use have no accessors and are reached only through their public
 * fields. Discount stores one of these objects by turning it into a string.
 */
package com.dranevo.api.sdk.model.passanger.Return.Coupon;

import java.util.List;

public class Metadata {
	public String sum_low_limit;
	public String business_type;
	/**
	 * Each entry pairs a car class id with its name.
	 */
	public List<CarClass> car_class;
	public List<String> usableline;//可使用城市
	public String usableorder;//可使用的订单
	public String usabletime;//使用时间
	public String usabletype;//车型
	public String paymode;
	public SpecialTime	special_time_nouse;
	public List<String> time_week_use;

	
	
	public String getUsabletime() {
		return usabletime;
	}

	public void setUsabletime(String usabletime) {
		this.usabletime = usabletime;
	}

	public String getUsabletype() {
		return usabletype;
	}

	public void setUsabletype(String usabletype) {
		this.usabletype = usabletype;
	}

	public String getUsableorder() {
		return usableorder;
	}

	public void setUsableorder(String usableorder) {
		this.usableorder = usableorder;
	}

	public List<String> getUsableline() {
		return usableline;
	}

	public void setUsableline(List<String> usableline) {
		this.usableline = usableline;
	}

	public void setPaymode(String paymode) {
		this.paymode = paymode;
	}

	public String getPaymode() {
		return paymode;
	}

	public void setSum_low_limit(String sum_low_limit) {
		this.sum_low_limit = sum_low_limit;
	}

	public String getSum_low_limit() {
		return sum_low_limit;
	}

	public void setBusinessType(String business_type) {
		this.business_type = business_type;
	}

	public String getBusinessType() {
		return business_type;
	}

	public void setCarClass(List<CarClass> car_class) {
		this.car_class = car_class;
	}

	public List<CarClass> getCarClass() {
		return car_class;
	}

	/**
	 * A non-static inner class, so every CarClass instance is bound to an enclosing Metadata
	 * instance. Creating one directly therefore needs an outer object.
	 */
	public class CarClass{
		public String	id;
		public String  name;

		public void setId(String id) {
			this.id = id;
		}

		public String getId() {
			return id;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}
	}

}
