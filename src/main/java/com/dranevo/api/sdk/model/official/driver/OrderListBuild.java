/*
 * Request object for a driver's order list, filtered by flag and paged by pos and limit, where
 * limit starts at 20 instead of zero.
 */
package com.dranevo.api.sdk.model.official.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class OrderListBuild extends BaseRequest{
    /**
     * 司机Id
     */
    public String driver_id;

    /**
     * 类型标识 不传或0为全部，传1为一口价，传2为非一口价
     */
    public int flag;

    /**
     * 分页起始id【开始位置】
     */
    public int pos;

    /**
     * 请求个数
     */
    public int limit = 20;

    /**
     * 索引【从1开始】
     */
    public int index;

    /**
     * The time range bounds are plain Strings, and this class applies no format check to them.
     */
    public String order_time_start;

    public String order_time_end;
    /**
     * 订单列表
     * @param context
     */
    public OrderListBuild(Context context) {
        super(context);
    }
}
