/*
 * Links a dispatch id to an order id, both kept as strings.
 */
package com.dranevo.api.sdk.model.driver.returns;

public class NotifyDispatch {


  public String dispatched_id;
  public String order_id;


}
