/*
 * Pairs an integer status with an access token string.
 */
package com.dranevo.api.sdk.model.driver.returns;

public class NewToken {

  //状态码
  public int status;
  public String access_token;


}
