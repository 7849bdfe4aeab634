/*
 * Request carrying fee inputs: line, Location, car class, seats, type and level, start time, price
 * id, version, miles, appointment time and business type.
 */
package com.dranevo.api.sdk.model.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;
import com.dranevo.api.sdk.model.passanger.Return.MyOrderList.Location;

public class MeteredFeeBuild extends BaseRequest {

    public MeteredFeeBuild(Context context) {
        // === 必须添加的语句 ===
        super(context);
    }

    public String line_id;
    public Location location;

    public int calc_type;

    public String car_class_id;
    public int car_seats;
    public int car_type;
    public int type;

    public int car_level;

    public long start_time;

    public String price_id;

    public String version;

    public double miles;
    public String appoint_time;

    public int business_type;

    /**
     * estimate starts at 1, while origin and client_type start at 0; a caller that leaves them
     * alone sends those values.
     */
    public int estimate = 1;

    public int origin = 0;

    public int client_type = 0;
}
