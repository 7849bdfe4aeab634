/*
 * Holds a start and end time as two longs; the constructor only calls super.
 */
package com.dranevo.api.sdk.model.passanger.Return.Coupon;

public class SpecialTime {
    public long start_time;
    public long end_time;
	public SpecialTime() {
		super();
	}
}
