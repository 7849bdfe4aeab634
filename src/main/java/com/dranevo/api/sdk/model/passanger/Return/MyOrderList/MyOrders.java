package com.dranevo.api.sdk.model.passanger.Return.MyOrderList;

/**
 * Reply of the passenger order list.
 */
public class MyOrders {
}
