/*
 * Inherits order_id and carries the time, mileage and total prices, each before and after a
 * change.
 */
package com.dranevo.api.sdk.model.driver.returns;

public class ChangeAutoPrice extends BaseOrderID {

  public int old_time_price;
  public int old_mile_price;
  public int old_total;

  public int new_time_price;
  public int new_mile_price;
  public int new_total;

}
