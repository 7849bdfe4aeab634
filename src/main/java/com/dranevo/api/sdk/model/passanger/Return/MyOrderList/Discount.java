/*
 * Holds an order's discount record: creation time, amount, type, state, expiry as a long, and the
 * usage metadata kept as a string rather than as an object.
 */
package com.dranevo.api.sdk.model.passanger.Return.MyOrderList;

import com.dranevo.api.sdk.model.passanger.Return.Coupon.Metadata;
import com.dranevo.api.sdk.net.base.JsonBuild;

public class Discount {

	public String create_time;
	public int sum;
	public String metadata;
	public long expire_time;
	public String type;
	public int state;

	public int getSum() {
		return sum;
	}

	public void setSum(int sum) {
		this.sum = sum;
	}

	/**
	 * Does not store the Metadata object. It stores the string that JsonBuild builds from it, so
	 * getMetadata returns that text and the object itself is not kept.
	 */
	public void setMetadata(Metadata metadata) {
		this.metadata = new JsonBuild().setModel(metadata).getJsonString(false);
	}

	public String getMetadata() {
		return metadata;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

}
