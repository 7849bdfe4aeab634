package com.dranevo.api.sdk.model.passanger.Return.MyOrderList;

import com.dranevo.api.sdk.model.driver.order.Address;

/**
 * Start of an order.
 */
public class Start extends Address {
}
