/*
 * Response wrapper that pairs an integer status with one Order in info.
 */
package com.dranevo.api.sdk.model.driver.port;

import com.dranevo.api.sdk.model.driver.order.Order;

public class DriverOrderInfo {
    public int status;
    public Order info;

}
