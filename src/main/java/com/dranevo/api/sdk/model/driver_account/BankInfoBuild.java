/*
 * Holds bank account strings together with a status code and a message. All of them are unset
 * after construction, because the constructor only forwards the Context to BaseRequest.
 */
package com.dranevo.api.sdk.model.driver_account;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class BankInfoBuild extends BaseRequest {

    //提现方式
    public String validFlag;
    //开户行姓名
    public String acctName;
    //银行卡号
    public String bankNo;
    //开户行名
    public String instName;
    //手机
    public String phone;
    //状态代码
    public int status;
    //返回信息
    public String message;

    public BankInfoBuild(Context context) {
        super(context);
    }
}
