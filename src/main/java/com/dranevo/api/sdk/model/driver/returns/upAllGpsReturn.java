/*
 * Holds an integer status and command plus the sn and err_str strings.
 */
package com.dranevo.api.sdk.model.driver.returns;

public class upAllGpsReturn {

  public int status;
  public String sn;
  public int command;
  public String err_str;

}
