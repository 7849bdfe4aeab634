/*
 * Pairs a numeric reason id with its text; ReasonList holds a list of these.
 */
package com.dranevo.api.sdk.model.driver.returns;

public class CancelReason {
  public int id;
  public String reason;

}
