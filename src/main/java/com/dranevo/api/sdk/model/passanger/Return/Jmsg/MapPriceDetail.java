package com.dranevo.api.sdk.model.passanger.Return.Jmsg;

/**
 * Carries one price estimate's figures, all kept as strings exactly as received: wait minutes,
 * owner type, position, timer start, distance, and the time, distance and total charges. There are
 * getters and no setters, so values are set through the public fields.
 */
public class MapPriceDetail {
	
	public String wait_minutes;//等候时间   
	public String owner_type;//    车主类型：0通用(2)、1同业
	public String lon;
	public String lat;
	public String timerStart;
	public String distance;//距离
	public String timeprice;//时间费
	public String totalprice;//总费用
	public String distanceprice;//距离费
	
	public String getDistance() {
		return distance;
	}
	public String getTimerStart() {
		return timerStart;
	}
	/**
	 * Named for longitude in its short form, but it reads the lon field.
	 */
	public String getLng() {
		return lon;
	}
	public String getLat() {
		return lat;
	}
	
	
	public String getTimeprice() {
		return timeprice;
	}
	public String getTotalprice() {
		return totalprice;
	}
	public String getDistanceprice(){
		return distanceprice;
	}
	public String getWaitMinutes(){
		return wait_minutes;
	}
	public String getOwner_type() {
		return owner_type;
	}

}
