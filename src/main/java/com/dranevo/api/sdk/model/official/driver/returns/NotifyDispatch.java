/*
 * Data holding an int order status plus an order id and a passenger id.
 */
package com.dranevo.api.sdk.model.official.driver.returns;

public class NotifyDispatch {
    public int order_status;
    public String order_id;
    public String passenger_id;
}
