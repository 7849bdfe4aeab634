/*
 * Wraps one Data object whose total, month and today figures are strings.
 */
package com.dranevo.api.sdk.model.driver.returns;

public class SacnList {

  public Data list;


  public class Data {
    // 代表司机的总分.
    public String total;
    // 代表这个月的统计
    public String month;
    // 代表今天统计
    public String today;
  }

}
