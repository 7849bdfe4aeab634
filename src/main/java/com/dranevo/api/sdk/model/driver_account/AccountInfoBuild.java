/*
 * Request object whose money amounts are BigDecimal, so decimal values stay exact. Apart from
 * platform, every field starts null.
 */
package com.dranevo.api.sdk.model.driver_account;

import android.content.Context;

import com.dranevo.api.sdk.Config;
import com.dranevo.api.sdk.model.base.BaseRequest;

import java.math.BigDecimal;

public class AccountInfoBuild extends BaseRequest {

    //平台号
    public String platform;
    //车牌号
    public String carNo;
    //代驾号
    public String userName;
    //线上支付（日）
    public BigDecimal onlin_pay_day;
    //线上支付（月）
    public BigDecimal onlin_pay_month;
    //提取免手续费（月）
    public BigDecimal withFreeAmt;
    //提取剩余免手续费（月）
    public BigDecimal withAmt;

    public AccountInfoBuild(Context context) {
        super(context);
        // Runs after the base constructor, so each new instance already carries the configured
        // platform from the Config singleton.
        this.platform = Config.getInstance().ACCOUNT_PLATFORM;
    }
}
