/*
 * Single-field holder whose result is a plain string.
 */
package com.dranevo.api.sdk.model.driver.returns;

public class UserCacheGet {
  //返回结果
  public String result;
}
