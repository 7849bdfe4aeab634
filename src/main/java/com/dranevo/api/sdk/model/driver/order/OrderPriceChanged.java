/*
 * Order id paired with its updated price breakdown after a price change.
 */
package com.dranevo.api.sdk.model.driver.order;

import com.dranevo.api.sdk.model.passanger.Return.PriceDetail;

public class OrderPriceChanged {

	public String order_id;
	public PriceDetail price_detail;
}
