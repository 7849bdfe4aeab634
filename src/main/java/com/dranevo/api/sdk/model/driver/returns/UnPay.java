/*
 * Plain data holder of two integers, count and order_type.
 */
package com.dranevo.api.sdk.model.driver.returns;

public class UnPay {


  //未付款条数
  public int count;
  //条数对应的类型
  public int order_type;


}
