package com.dranevo.api.sdk.model.official.passanger.Return.OrderList;

import com.dranevo.api.sdk.model.official.driver.returns.OrderDetail;

/**
 * Start and end of an official order.
 */
public class OfficialOrderDetail extends OrderDetail {
}
