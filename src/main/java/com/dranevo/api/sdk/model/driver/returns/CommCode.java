/*
 * Pairs an integer status with a string code, both unset until assigned.
 */
package com.dranevo.api.sdk.model.driver.returns;

public class CommCode {
  public int status;
  public String code;
}
