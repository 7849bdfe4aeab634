/*
 * Password-reset request combining phone, verification code, new password and type; its only
 * constructor needs a Context, which goes to BaseRequest.
 */
package com.dranevo.api.sdk.model.driver.port;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class ResetPwdBuild extends BaseRequest {
    public String phone;
    public String code;
    public String passwd;
    public int type;

    public ResetPwdBuild(Context context) {
        super(context);
    }
}
