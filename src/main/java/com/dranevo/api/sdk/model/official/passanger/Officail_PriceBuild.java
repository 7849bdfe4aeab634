/*
 * Request carrying trip parameters; is_estimated starts at 1 and bussiness_type at 0, and every
 * other field starts at Java's default of 0 or null.
 */
package com.dranevo.api.sdk.model.official.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class Officail_PriceBuild extends BaseRequest {

    public Officail_PriceBuild(Context context) {
        super(context);
    }

    public int car_level;
    public int car_seats;
    public int type;
    /**
     * miles is an int, so a double distance such as PriceDetail.miles must be cast before copying,
     * e.g. (int) 12.7 gives 12.
     */
    public int miles;               //公里数
    public int is_estimated = 1;
    public int origin;
    public long start_time;
    public String tc_id;
    public int bussiness_type = 0;              //业务类型（0企业1个人）
    public int owner_type;
    public int wait_minutes;
    public int client_type;             //端类型 1-driver，2-passenger
    public String client_version;  //客户端版本
    public int round_trip;              //1 往返
}
