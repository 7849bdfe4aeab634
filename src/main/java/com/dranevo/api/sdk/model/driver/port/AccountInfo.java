/*
 * Driver wallet data held entirely as strings, amounts included, so callers parse any numbers
 * themselves.
 */
package com.dranevo.api.sdk.model.driver.port;

/**
 * 司机钱包
 */
public class AccountInfo {
    public String onlin_pay_day;
    public String onlin_pay_month;
    public String withAmt;
    public String withFreeAmt;
    public String carNo;
    public String userName;
}
