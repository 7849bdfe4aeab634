package com.dranevo.api.sdk.model.official.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

/**
 * 查询价格信息
 */
public class GetPriceInfoBuild extends BaseRequest{
    /**
     * 订单号
     */
    public String order_id;
    /**
     * 公司ID
     */
    public String tc_id;
    /**
     * 公里数(单位:米)
     */
    public long miles;
    /**
     * 等待时长(单位:秒)
     */
    public long wait_minutes;
    /**
     * 开始时间
     */
    public long start_time;
    /**
     * 乘坐类型: 1-接机，2-送机
     */
    public int type;

    /**
     * 是否预估价, 0:实际价, 1:预估价
     */
    public int is_estimated;
    /**
     * 来源, 1-电话, 2-爱约车, 3-自由人客户端, 4-连连, 5-一键约车, 7-商城, 9-百度, 10-商议
     */
    public int origin;


    /**
     * 业务类型 1：网约车 2：出租车
     */
    public int bussiness_type;

    /**
    * 车的级别：1：4座经济，2：4座标准，3：5座舒适，4：7座豪华，5：7座奢华
    */
    public int car_level;

    /**
     * 车轿类型：1：4座，2：7座
     */
    public int car_seats;

    /**
     * 行程类型：1：单程，2：往返（双程）
     */
    public int round_trip;
    /**
     * 客户端类型：1：IOS, 2:android, 3:IOS-HM, 4:android-HM, 5:server, 6:website, 7:crm
     */
    public int client_type;
    /**
     * 是否系统 1 -系统 2-不是系统
     */
    public int owner_type;
    /**
     * 当前用户的版本号
     */
    public String client_version;

    /**
     * Units differ between fields: miles is in metres, wait_minutes in seconds despite its name.
     */
    public GetPriceInfoBuild(Context context) {
        super(context);
    }
}
