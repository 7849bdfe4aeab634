/*
 * Request object with a driver id, password and access token. All three stay null until assigned
 * after the base constructor runs.
 */
package com.dranevo.api.sdk.model.driver_account;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class AccountLoginBuild extends BaseRequest {

    //司机ID
    public String driverID;
    //登入密码
    public String pwd;
    //服务器返回令牌
    public String access_token;

    public AccountLoginBuild(Context context) {
        super(context);
    }
}
