/*
 * Holds a dispatch id plus two date values, all kept as strings.
 */
package com.dranevo.api.sdk.model.driver.returns;

public class CurDispatchDetail {


  public String dispatched_id;

  public String ask_date;
  public String dispatched_date;

}
