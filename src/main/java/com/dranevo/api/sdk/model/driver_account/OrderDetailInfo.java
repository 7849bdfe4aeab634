package com.dranevo.api.sdk.model.driver_account;

import com.dranevo.api.sdk.model.driver.order.Order;

/**
 * One account order; all amounts are strings and must be parsed before arithmetic.
 */
public class OrderDetailInfo {

    //订单状态
    public String orderStat;
    //订单ID
    public String orderID;
    //代驾费
    public String orderAmt;
    //交易类型
    public String transType;
    //优惠金额
    public String discountAmt;
    //现金金额
    public String cashAmt;
    //系统费用
    public String sysFeeAmt;
    //备注
    public String remark;
    //订单时间
    public String orderTime;
    //订单类型
    public String orderType;
    /**
     * Card number tied to the order.
     */
    public String bankNo;

    //订单详情
    public Order orderDetail;
}
