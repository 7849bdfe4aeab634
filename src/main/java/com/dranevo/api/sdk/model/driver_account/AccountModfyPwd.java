/*
 * Request object carrying a driver id with the old and new passwords. Its constructor sets nothing
 * beyond what BaseRequest does.
 */
package com.dranevo.api.sdk.model.driver_account;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class AccountModfyPwd extends BaseRequest {

    //修改原密码
    public String pwd;
    //用户ID
    public String driverID;
    //新密码
    public String newPwd;

    public AccountModfyPwd(Context context) {
        super(context);
    }
}
