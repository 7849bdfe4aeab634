/*
 * Request describing an order's time, amount, line, car class, origin codes, business type and
 * order type.
 */
package com.dranevo.api.sdk.model.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class CouponUsableBulid extends BaseRequest {

    public CouponUsableBulid(Context context) {
        // === 必须添加的语句 ===
        super(context);
    }

    /**
     * 订单使用时间
     */
    public long ordertime;
    /**
     * 订单金额
     */
    public long ordersum;
    /**
     * 买家线路
     */
    public String lineid;
    public String car_class_id;
    public int order_origin;
    public int origin_type;

    /**
     * Starts at -1111111 rather than 0, so a caller that never sets business_type sends that
     * value.
     */
    public int business_type = -1111111;
    public int ordertype;

}
