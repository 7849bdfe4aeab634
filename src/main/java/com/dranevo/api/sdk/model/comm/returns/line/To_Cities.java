/*
 * Mutable destination record held under a Cities entry: a line id, names, phone numbers and
 * several string flags. Each field has a getter and setter that read or overwrite it directly with
 * no checks.
 */
package com.dranevo.api.sdk.model.comm.returns.line;

public class To_Cities {
	public String name;
	public String cn_name;
	public String line_id;
	public String service_phone;
	public String is_detail;
	public String is_new;
	public String is_incity;
	public String incity_phone;
	public String incity_type;
	/**
	 * is_show starts as an empty string, so getIsShow returns "" rather than null when nothing
	 * assigned it; every other field starts null.
	 */
	public String is_show="";

	public String getName() {
		return name;
	}

	public void setName(String data) {
		this.name = data;
	}

	public String getCn_Name() {
		return cn_name;
	}

	public void setCn_Name(String data) {
		this.cn_name = data;
	}

	public String getLine_id() {
		return line_id;
	}

	public void setLine_id(String data) {
		this.line_id = data;
	}

	/**
	 * The accessor pair is spelled Service_Phone while the field is service_phone, so bean-style
	 * tools see the property service_Phone.
	 */
	public String getService_Phone() {
		return service_phone;
	}

	public void setService_Phone(String data) {
		this.service_phone = data;
	}

	public String getIs_detail() {
		return is_detail;
	}

	public void setIs_detail(String data) {
		this.is_detail = data;
	}

	public String getIs_new() {
		return is_new;
	}

	public void setIs_new(String data) {
		this.is_new = data;
	}

	public String getIs_incity() {
		return is_incity;
	}

	public void setIs_incity(String data) {
		this.is_incity = data;
	}

	public String getIncity_type() {
		return this.incity_type;
	}

	public void setIncity_type(String data) {
		this.incity_type = data;
	}

	public String getIncity_phone() {
		return incity_phone;
	}

	public void setIncity_phone(String data) {
		this.incity_phone = data;
	}
	
	/**
	 * This pair drops the field's underscore form, so bean-style tools see a property named isShow
	 * rather than is_show.
	 */
	public String getIsShow(){
		return this.is_show;
	}
	
	public void setIsShow(String data){
		this.is_show=data;
	}
}
