/*
 * Login request holding the phone, code, device identifiers, referral and client details.
 * Construction needs a Context for BaseRequest, and the four accessors only wrap two public
 * fields.
 */
package com.dranevo.api.sdk.model.driver.port;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class LoginBuild extends BaseRequest {

    public String phone;
    public int type;
    public String code;
    //设备号
    public String device_code;
    public String imei;
    public String open_id;
    public String recommend_code;
    //新增客户端来源from 0-司机端1-乘客端2-商户端
    public String from;
    public int login_mode;

    public String version;
    public String city;

    public LoginBuild(Context context) {
        super(context);
    }

    /**
     * getName returns phone; there is no separate name field.
     */
    public String getName() {
        return phone;
    }

    /**
     * setName writes phone, so it replaces any phone that was set directly.
     */
    public void setName(String name) {
        this.phone = name;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }
}
