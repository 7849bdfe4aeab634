/*
 * Carries a status code, a list of Order objects and two separate integer counts, count and
 * all_count.
 */
package com.dranevo.api.sdk.model.driver.returns;

import com.dranevo.api.sdk.model.driver.order.Order;

import java.util.List;

public class DispatchOrder {

  public int status;

  public List<Order> list;
  public int all_count;
  public int count;

}
