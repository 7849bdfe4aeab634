/*
 * Carries a status code, an integer count and a list of ToTakeOrder entries.
 */
package com.dranevo.api.sdk.model.driver.returns;

import java.util.List;

public class ToTakeOrderList {


  public int status;
  public int count;

  public List<ToTakeOrder> list;


}
