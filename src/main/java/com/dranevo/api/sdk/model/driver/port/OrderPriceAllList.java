package com.dranevo.api.sdk.model.driver.port;

import java.util.List;

/**
 * 获取对应时间段，订单总收入
 */
public class OrderPriceAllList {
    /**
     * status has package access, so code outside this package cannot read it.
     */
    int status;//信息状态码
    public List<OrderPriceAll> list;

    public class OrderPriceAll {
        public int order_type;//订单类型 1:实时, 2:预约
        public double price;//总收入
    }
}
