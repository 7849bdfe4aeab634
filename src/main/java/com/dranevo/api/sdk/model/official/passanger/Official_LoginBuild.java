/*
 * Request carrying phone, type, version and imei alongside the code field; every field is a String
 * and stays null until set.
 */
package com.dranevo.api.sdk.model.official.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

/**
 * 登录
 */
public class Official_LoginBuild extends BaseRequest {

    public Official_LoginBuild(Context context) {
        super(context);
    }

    public String phone;
    public String vcode;                //短信验证码
    public String type;
    public String version;
    public String imei;
}
