/*
 * Request carrying passenger and opuid Strings plus two nested objects, order_detail and
 * other_info, both null until set; the constructor only hands the Context to BaseRequest.
 */
package com.dranevo.api.sdk.model.official.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;
import com.dranevo.api.sdk.model.official.passanger.Return.OrderList.OfficialOrderDetail;
import com.dranevo.api.sdk.model.official.passanger.Return.OrderList.OrderInfo;

/**
 * 提交订单
 */
public class Officail_OrderSubmitBuild extends BaseRequest {

    public Officail_OrderSubmitBuild(Context context) {
        super(context);
    }

    public String passenger_id;
    public String passenger_name;
    public String opuid;
    public String purpose;
    /**
     * Assignment stores a reference, so later edits to the same OfficialOrderDetail show through
     * this request.
     */
    public OfficialOrderDetail order_detail;
    public OrderInfo other_info;//其他用户数据


}
