/*
 * Recharge response holding an integer status and message text, with the details in a nested
 * RechargeInfo.
 */
package com.dranevo.api.sdk.model.driver.port;

public class DriverRecharge {

    public int status;
    public String message;
    public RechargeInfo info;

}
