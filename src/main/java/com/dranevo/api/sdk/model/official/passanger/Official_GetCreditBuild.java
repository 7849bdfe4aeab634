/*
 * Request carrying one uid String; the constructor forwards its Context to BaseRequest and adds
 * nothing else.
 */
package com.dranevo.api.sdk.model.official.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

/**
 * 获取人员信誉值
 */
public class Official_GetCreditBuild extends BaseRequest {


    public Official_GetCreditBuild(Context context) {
        super(context);
    }


    public String uid;
}
