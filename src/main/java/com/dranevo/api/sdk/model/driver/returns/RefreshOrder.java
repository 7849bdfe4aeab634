/*
 * Extends BaseModel and adds a single Order under the field info.
 */
package com.dranevo.api.sdk.model.driver.returns;

import com.dranevo.api.sdk.model.base.BaseModel;
import com.dranevo.api.sdk.model.driver.order.Order;

public class RefreshOrder extends BaseModel {
  public Order info;
}
