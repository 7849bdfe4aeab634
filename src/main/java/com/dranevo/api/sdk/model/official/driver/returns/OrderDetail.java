package com.dranevo.api.sdk.model.official.driver.returns;

/**
 * 订单的 start 和 end 信息
 */

public class OrderDetail {
    /**
     * Either field may be null; OfficialOrder.getStart and getEnd check for that.
     */
    public Address start;
    public Address end;
}
