/*
 * Request object carrying a phone number, constructed from an Android Context passed to
 * BaseRequest.
 */
package com.dranevo.api.sdk.model.official.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class Code extends BaseRequest{
    /**
     * 手机号
     */
    public String phone;

    public Code(Context content) {
        super(content);
    }
}
