/*
 * Request object for submitting an order. It holds line, price, contact, time, car type and count,
 * coupon, origin and type codes, notes, enterprise elements, price details and appointment data as
 * public fields on top of BaseRequest. Several fields start at non-zero defaults, so an unset
 * field is sent as that default rather than 0 or null. Only access_token and uid have accessors;
 * these override inherited ones and act on the inherited fields.
 */
package com.dranevo.api.sdk.model.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;
import com.dranevo.api.sdk.model.passanger.Return.Elements;
import com.dranevo.api.sdk.model.passanger.Return.Price;

import java.util.List;

public class OrderSubmitBuild extends BaseRequest {

    public OrderSubmitBuild(Context context) {
        // === 必须添加的语句 ===
        super(context);
    }

    public String open_id;

    /**
     * 目的地
     */
    public String line_id;
    public int car_count;
    /**
     * 价格
     */
    public long price;

    public String tel;
    /**
     * Starts at -1111111 instead of 0, as do seat_num, car_level and business_type.
     */
    public int car_type = -1111111;
    /**
     * 用车时间
     */
    public String time;

    /**
     * Defaults to the literal DEFAULT_VALUE, while car_class_id below defaults to allcarclass.
     */
    public String car_type_name = "DEFAULT_VALUE";

    /**
     * 优惠券id
     */
    public int coupon_id;
    public String old_order_id;

    public int seat_num = -1111111;

    public int car_level = -1111111;

    /**
    * 快车:0 ； 巴巴快送:1
    * */
    public int order_type;

    /**
    * 买家手动，算法自动
    * */
    public int calc_type;

    /**
    * 下单来源(1、短信，2、它人下单，3、语音盘）
    * */
    public int origin_type;

    /**
     * 下单来源（1：android，2：ios）
     * */
    public int order_origin;

    /**
     * 预约标签
     * */
    public String order_name;

    /**
     * 订单备注
     * */
    public String order_message;

    /**
     * 企业订单
     * */
    public List<Elements> elements;

    /**
     * 行程类型(1同城，2 途经，3预约特惠，4半日租，5整日租）　 非必传
     * */
    public int travel_type;

    /**
     * client/service
     * */
    public String service_uid;

    public int business_type = -1111111;

    public String car_class_id = "allcarclass";

    /**
     * 价格组建
     */
    public Price.Pricedetail price_detail;

    public int appoint_type;
    public String appoint_time;

    public int schedule_fee;

    /**
     * Returns the inherited access_token field unchanged.
     */
    @Override
    public String getAccess_token() {
        return access_token;
    }

    @Override
    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    @Override
    public String getUid() {
        return uid;
    }

    @Override
    public void setUid(String uid) {
        this.uid = uid;
    }
}
