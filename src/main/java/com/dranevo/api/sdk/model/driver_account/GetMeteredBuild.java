/*
 * Request object that bundles order, timestamp, mileage, vehicle, location and pricing-scheme
 * fields for one pricing query. Only origin and client_type have initialisers, set to 1 and 0.
 * Mileage and the start timestamp are long, while the type and count fields are int.
 */
package com.dranevo.api.sdk.model.driver_account;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;
import com.dranevo.api.sdk.model.driver.GpsInfo;

public class GetMeteredBuild extends BaseRequest{

  /**
   * 订单uuid
   **/
  public String order_id;
  /**
   * 订单计费方式
   **/
  public int type;

  /**
   * 请求时间戳
   **/
  public long start_time;

  /**
   * 里程
   **/
  public long miles;

  /**
   * 计价类型
   **/
  public int calc_type;


  /**
   * 是否预估
   */
  public int estimate;

  /**
   * 请求来源
   */
  public int origin = 1;

  /**
   * 车辆类型
   */
  public int car_type;

  /**
   * 业务类型
   */
  public int business_type;

  /**
   * 车型
   */
  public int car_level;

  /**
   * 座位数
   */
  public int car_seats;

  /**
   * 司机位置信息
   */
  public GpsInfo location;
  /**
   * 预约时间
   */
  public String appoint_time;

  /**
   * 价格方案id
   */
  public String price_id;

  /**
   * 服务类型id
   */
  public String car_class_id;

  /**
   * 线路ID
   */
  public String line_id;

  /**
   * 客户端类型
   */
  public int client_type = 0;

  /**
   * 版本
   */
  public String version;

  /**
   * Forwards only the Context, so origin stays 1, client_type stays 0, and every other field is
   * zero or null until set.
   */
  public GetMeteredBuild(Context context) {
    super(context);
  }
}
