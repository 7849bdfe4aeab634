/*
 * Request gathering order, driver and passenger ids, names and phones plus a star value and text
 * content; the constructor only forwards the Context to BaseRequest.
 */
package com.dranevo.api.sdk.model.official.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class Offciail_DevaluateBuild extends BaseRequest {

    public Offciail_DevaluateBuild(Context context) {
        super(context);
    }

    public String tc_id;
    public String order_id;
    public String driver_id;
    /**
     * star is an int with no range check here, so any value, including 0 when unset, is carried as
     * is.
     */
    public int star;
    public String content;
    public String passenger_id;
    public String passenger_phone;
    public String passenger_name;
    public String driver_name;
    public String driver_phone;

}
