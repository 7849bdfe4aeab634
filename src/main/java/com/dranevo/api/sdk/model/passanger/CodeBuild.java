/*
 * Request with a phone string and an integer type, created from a Context through BaseRequest.
 */
package com.dranevo.api.sdk.model.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class CodeBuild extends BaseRequest {
    public CodeBuild(Context context) {
        // === 必须添加的语句 ===
        super(context);
    }

    public String phone;
    public int type;
}
