/*
 * Single-field holder for a line id kept as a string.
 */
package com.dranevo.api.sdk.model.driver.returns;

public class CurDriverLine {

  //司机当前线路
  public String line_id;
}
