/*
 * Holds a single order id kept as a string.
 */
package com.dranevo.api.sdk.model.driver.returns;

public class UserCache {
  public String order_id;
}
