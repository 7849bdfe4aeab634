/*
 * Inherits order_id from BaseOrderID and adds two integer price values.
 */
package com.dranevo.api.sdk.model.driver.returns;

public class ChangeActualPrice extends BaseOrderID {

  //改价前后订单价格
  public int old_price;
  public int new_price;

}
