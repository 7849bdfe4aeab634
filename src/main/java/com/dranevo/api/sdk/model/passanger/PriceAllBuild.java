/*
 * Request with an appointment time string and a list of Elements; car_class_id starts as
 * allcarclass unless the caller replaces it.
 */
package com.dranevo.api.sdk.model.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;
import com.dranevo.api.sdk.model.passanger.Return.Elements;

import java.util.List;

public class PriceAllBuild extends BaseRequest {

    public PriceAllBuild(Context context) {
        // === 必须添加的语句 ===
        super(context);
    }

    public String appoint_time;
    public List<Elements> elements;
    public String car_class_id = "allcarclass";
}
