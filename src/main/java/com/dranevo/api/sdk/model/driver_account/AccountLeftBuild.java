/*
 * Request object holding BigDecimal balance figures and a driver id. Its constructor only hands
 * the Context to BaseRequest, so every field starts null.
 */
package com.dranevo.api.sdk.model.driver_account;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

import java.math.BigDecimal;

public class AccountLeftBuild extends BaseRequest {

    //账户金额
    public BigDecimal accBlanch;
    //冻结金额
    public BigDecimal freezeBlanck;
    //欠款金额
    public BigDecimal owedBlanch;
    //可用余额
    public BigDecimal availBlanck;
    //司机ID
    public String driverID;

    public AccountLeftBuild(Context context) {
        super(context);
    }
}
