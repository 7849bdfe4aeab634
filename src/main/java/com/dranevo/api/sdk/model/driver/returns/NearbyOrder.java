/*
 * Holds a status code, a list of Order objects and an integer count.
 */
package com.dranevo.api.sdk.model.driver.returns;

import com.dranevo.api.sdk.model.driver.order.Order;

import java.util.List;

public class NearbyOrder {


  public int status;
  public List<Order> list;
  public int count;


}
