/*
 * Request with an int orderstate, two user id Strings, and pos and limit ints that stay 0 unless
 * set; built from a Context given to BaseRequest.
 */
package com.dranevo.api.sdk.model.official.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class Officail_UnprocessedBuild extends BaseRequest {

    public Officail_UnprocessedBuild(Context context) {
        super(context);
    }

    public int orderstate;
    public String opuid;                //乘车人id
    public String targetuid;            //用车人id
    public int pos;
    public int limit;
}
