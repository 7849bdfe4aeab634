/*
 * Mutable city record for the route catalogue, with plain public fields and getter and setter
 * pairs that read or overwrite them directly, with no checks or conversion. to_cities holds the
 * reachable destinations as To_Cities items. The flag fields are strings, so callers compare text
 * such as "1" rather than numbers.
 */
package com.dranevo.api.sdk.model.comm.returns.line;

import java.util.ArrayList;

public class Cities {
	public String city;
	public String name;
	public String cn_name;
	public String abbr;
	public ArrayList<To_Cities> to_cities;
	public String is_detail;
	public String is_new;
	public String is_city;

	public String getCity() {
		return city;
	}

	public void setCity(String data) {
		this.city = data;
	}

	public String getName() {
		return name;
	}

	public void setName(String data) {
		this.name = data;
	}

	/**
	 * The accessor pair is spelled Cn_Name while the field is cn_name, so bean-style tools that
	 * derive names from getters see the property cn_Name, not the field name.
	 */
	public String getCn_Name() {
		return cn_name;
	}

	public void setCn_Name(String data) {
		this.cn_name = data;
	}

	public String getAbbr() {
		return abbr;
	}

	public void setAbbr(String data) {
		this.abbr = data;
	}

	/**
	 * Returns the stored list itself, so changes made through the result also change this object;
	 * it is null until set.
	 */
	public ArrayList<To_Cities> getTo_CityList() {
		return to_cities;
	}

	public void setTo_CityList(ArrayList<To_Cities> data) {
		this.to_cities = data;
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

	public String getIs_city() {
		return is_city;
	}

	public void setIs_city(String data) {
		this.is_city = data;
	}

}
