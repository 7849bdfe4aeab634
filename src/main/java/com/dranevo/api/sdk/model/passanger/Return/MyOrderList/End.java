package com.dranevo.api.sdk.model.passanger.Return.MyOrderList;

import com.dranevo.api.sdk.model.driver.order.Address;

/**
 * End of an order.
 */
public class End extends Address {
}
