/*
 * Request holding passenger_id, name and type fields, and pos and limit ints; all start at 0 or
 * null and the constructor only forwards the Context.
 */
package com.dranevo.api.sdk.model.official.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class Officail_VclassBuild extends BaseRequest {

    public Officail_VclassBuild(Context context) {
        super(context);
    }

    public String passenger_id;
    public String vname;
    public int vtype;
    public int pos;
    public int limit;
    public String vtypename;
}
