package com.dranevo.api.sdk.model.driver.port;

import com.dranevo.api.sdk.model.driver.GpsInfo;

/**
 * Meter data mixing string prices with a long mile count.
 */
public class MeteredFee {
    /**
     * order_id:订单id
     * calc_type:计价模式 1:费用试算, 2:实时计价
     */
    public String order_id;
    /**
     * Only 1 and 2 are defined; other values are undocumented.
     */
    public int calc_type;

    /**
     * total_price:总价
     * time_price:时间计费
     * mile_price:里程计费
     * start_time:开始计费时间
     * minutes:时间长度
     * miles:公里数
     * combo_price:套餐价格
     */
    public String total_price;
    public String time_price;
    public String mile_price;
    public String start_time;
    public String minutes;
    /**
     * Unlike the price fields, miles is numeric, not a string.
     */
    public long miles;
    public String combo_price;

    /**
     * 当前经纬度
     */
    public GpsInfo location;

    /**
     * Codes 1 to 3 only; the comment is the one place listing them.
     */
    public int business_type;           //业务类型 1:包车, 2:专车, 3:快车
    public int order_type;              //订单类型 1:实时, 2:预约
    public String price_id;             //价格id
    public String car_class_id;         //车型id


    public String appoint_time;
    public String base_discount;//基础优惠
    public String line_id;
    public String jsonData;
    public int order_status;

}
