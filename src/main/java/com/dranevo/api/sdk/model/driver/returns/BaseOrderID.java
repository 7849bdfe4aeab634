/*
 * Plain holder of one order id string, which both price-change types inherit.
 */
package com.dranevo.api.sdk.model.driver.returns;

public class BaseOrderID {
  public String order_id;
}
