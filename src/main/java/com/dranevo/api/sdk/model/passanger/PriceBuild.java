/*
 * Carries an appointment time, an Elements list, a line, an order type and two origin codes on top
 * of BaseRequest.
 */
package com.dranevo.api.sdk.model.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;
import com.dranevo.api.sdk.model.passanger.Return.Elements;

import java.util.List;

public class PriceBuild extends BaseRequest {

    public PriceBuild(Context context) {
        // === 必须添加的语句 ===
        super(context);
    }

    public String appoint_time;
    public List<Elements> elements;
    public String line_id;
    /**
     * Starts as DEFAULT_VALUE, not allcarclass as in PriceAllBuild and OrderSubmitBuild.
     */
    public String car_class_id = "DEFAULT_VALUE";

    public int order_type;

    /**
     * 下单来源(1、短信，2、它人下单，3、语音盘）
     * */
    public int origin_type;

    /**
     * 下单来源（1：android，2：ios）
     * */
    public int order_origin;
}
