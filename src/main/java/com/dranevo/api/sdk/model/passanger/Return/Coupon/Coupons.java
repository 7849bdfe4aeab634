package com.dranevo.api.sdk.model.passanger.Return.Coupon;

/**
 * Describes one coupon: its amount, expiry and enable times as strings, a type and tag, a
 * usage-limit text, and a Metadata object holding its usage rules. Accessors only read and write
 * the public fields. The natural ordering puts larger amounts first, so sorting a list of coupons
 * brings the biggest discount to the front.
 */
public class Coupons implements Comparable<Coupons>{
	
	public int id;
	public String line_cn;
	public int sum;
	public String expire_time;
	public String enable_time;
	public String tag;
	public int type;
	public String use_limit;

	public Metadata	metadata;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getLine_CN() {
		return line_cn;
	}

	public void setLine_CN(String line_cn) {
		this.line_cn = line_cn;
	}

	/**
	 * Returns a boxed Integer so that compareTo can call Integer.compareTo on it.
	 */
	public Integer getSum() {
		return sum;
	}

	public void setSum(int sum) {
		this.sum = sum;
	}

	public String getExpire_time() {
		return expire_time;
	}

	public void setExpire_time(String expire_time) {
		this.expire_time = expire_time;
	}

	public String getEnable_time() {
		return enable_time;
	}

	public void setEnable_time(String enable_time) {
		this.enable_time = enable_time;
	}

	public Metadata getMetadata() {
		return metadata;
	}

	public void setMetadata(Metadata metadata) {
		this.metadata = metadata;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getUseLimit() {
		return use_limit;
	}

	public void setUseLimit(String use_limit) {
		this.use_limit = use_limit;
	}

	@Override
	public int compareTo(Coupons coupons) {
		// Compares the other coupon's sum against this one, which reverses the order: sums 5 and
		// 10 sort as 10, 5. Equal sums compare as 0, so sorting leaves their relative order to the
		// sorting algorithm.
		return coupons.getSum().compareTo(getSum());
	}
	
}
