package com.dranevo.api.sdk.model.passanger.Return.MyOrderList;

/**
 * Order count with its start and end.
 */
public class Locations {
	/**
	 * count is 0 when unset; start and end stay null.
	 */
	public int count;
	public Start start;
	public End end;
}
