/*
 * Recharge details held as strings: the data payload, status, order id and message.
 */
package com.dranevo.api.sdk.model.driver.port;

public class RechargeInfo {
    public String data;
    public String status;
    public String orderID;
    public String message;
}
