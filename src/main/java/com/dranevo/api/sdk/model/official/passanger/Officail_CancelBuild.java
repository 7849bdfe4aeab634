/*
 * Request bundling cancel text, int codes and a price_detail object that stays null until set; its
 * only logic is forwarding the Context to BaseRequest.
 */
package com.dranevo.api.sdk.model.official.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;
import com.dranevo.api.sdk.model.official.passanger.Return.OrderList.OfficialCancelPriceDetail;

/**
 * 取消订单
 */
public class Officail_CancelBuild extends BaseRequest {

    public Officail_CancelBuild(Context context) {
        super(context);
    }

    public String cancel_reason;                //取消原因
    public String passenger_id;
    public String order_id;                     //订单id
    /**
     * reason_type defaults to 0 when not assigned, and nothing checks it against cancel_reason.
     */
    public int reason_type;
    public int cancel_type;                         //乘客取消订单的角色类型
    public OfficialCancelPriceDetail price_detail;     //取消订单的费用值
}
