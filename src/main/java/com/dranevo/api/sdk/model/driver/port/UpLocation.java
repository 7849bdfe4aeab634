/*
 * Location point with string longitude and latitude, a long time_stamp and a separate time string.
 */
package com.dranevo.api.sdk.model.driver.port;

public class UpLocation {
	public String lng;
	public String lat;
	public long time_stamp;
	public String time;
}
