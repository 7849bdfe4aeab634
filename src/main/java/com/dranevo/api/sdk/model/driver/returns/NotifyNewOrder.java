/*
 * Describes a new order: passenger fields, start and end Address, distance, time, line and fee.
 */
package com.dranevo.api.sdk.model.driver.returns;

import com.dranevo.api.sdk.model.driver.order.Address;

public class NotifyNewOrder {

  public int count;

  public String uid;
  public int order_type;
  public String name;

  public Address end;
  public String phone;

  public Address start;
  public int appoint_type;

  public String order_id;

  public double distance;

  public int time;
  public String line_id;

  /**
   * Starts at 1 on each new instance, not at Java's default of 0.
   */
  public int PushDestFlag = 1;

  public int schedule_fee;


}
