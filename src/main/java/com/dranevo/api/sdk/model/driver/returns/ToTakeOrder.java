/*
 * Groups two views of one order: a summary in order_info and a detail block in detail. Both nested
 * classes are non-static inner classes, so creating either one directly needs an existing
 * ToTakeOrder instance. ToTakeOrderList holds a list of these objects.
 */
package com.dranevo.api.sdk.model.driver.returns;

import com.dranevo.api.sdk.model.driver.GpsInfo;
import com.dranevo.api.sdk.model.driver.order.Address;

public class ToTakeOrder {


  /**
   * Summary part: status, line, passenger, type flags, distance and appointment time, plus a
   * GpsInfo location.
   */
  public class OrderInfo {

    /**
     * 订单状态
     */
    public int status;

    /**
     * 线路ID
     */
    public String line_id;

    /**
     * 乘客id
     */
    public String uid;

    /**
     * 订单uuid
     */
    public String order_id;


    /**
     * 预约 实时单 标志
     */
    public int appoint_type;

    /**
     * 类型
     */
    public int type;

    /**
     * 线路类型
     */
    public int order_type;

    /**
     * 计算距离
     */
    public double dis;

    /**
     * 预约时间
     */
    public String appoint_time;

    /**
     * 司机位置信息
     */
    public GpsInfo location;

  } // end OrderInfo

  /**
   * Per-order detail: car, driver, party size, luggage, weight, shared-ride flag, endpoints and
   * rating status.
   */
  public class Detail {

    /**
     * 车牌号
     */
    public String car_NO;
    /**
     * 司机id
     */
    public String driver_id;
    /**
     * 订单人数
     */
    public int count;



    /**
     * 行李件数
     */
    public int volume;

    /**
     * 重量
     */
    public int weight;

    /**
     * 是否拼车单
     **/
    public int is_mutiple_oncar;

    /**
     * 出发点
     */
    public Address start;

    /**
     * 目的地
     */
    public Address end;

    /**
     * 评价状态
     */
    public int valuate_status;

  }

  public OrderInfo order_info;
  public Detail detail;

}
