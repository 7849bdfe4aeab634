/*
 * Request carrying device_code and imei strings, built from a Context through BaseRequest.
 */
package com.dranevo.api.sdk.model.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class Token extends BaseRequest {

    public Token(Context context) {
        // === 必须添加的语句 ===
        super(context);
    }


    /**
     * 设备码
     */
    public String device_code;
    /**
     * 手机串号
     */
    public String imei;

}
