/*
 * Holds a string amount limit with a status code and message. The constructor only forwards the
 * Context.
 */
package com.dranevo.api.sdk.model.driver_account;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class MiniBalanceBuild extends BaseRequest {

    //最低可提取金额
    public String amtLimit;
    //状态代码
    public int status;
    //返回信息
    public String message;

    public MiniBalanceBuild(Context context) {
        super(context);
    }
}
