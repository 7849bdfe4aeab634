/*
 * Holds an integer status and an Info object whose dates and capacities are all kept as strings.
 */
package com.dranevo.api.sdk.model.driver.returns;

public class DispatchedInfo {


  /**
   * Non-static inner class, so creating one directly needs an enclosing DispatchedInfo instance.
   */
  public class Info {
    //指定出发时间
    public String ask_date;
    //订单最新调度时间
    public String dispatched_date;
    //最大可接乘客数
    public String max_passenger;
    //最大可接行李数
    public String max_package;
  }

  //是否出发过
  public int stauts;
  public Info info;

}
