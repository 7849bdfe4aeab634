package com.dranevo.api.sdk.model.passanger.Return;

/**
 * Passenger price reply.
 */
public class Price {
	/**
	 * Price breakdown carried by orders and price requests.
	 */
	public static class Pricedetail {
	}
}
