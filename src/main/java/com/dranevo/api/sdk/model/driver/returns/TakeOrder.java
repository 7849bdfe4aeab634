/*
 * Pairs an integer status with a dispatch id string.
 */
package com.dranevo.api.sdk.model.driver.returns;

public class TakeOrder {


  /**
   * 返回状态码
   */
  public int status;

  /**
   * 返回司机订单ID（UUID）
   */
  public String dispatched_id;

}
