/*
 * Pairs an int status with a TcInfoDel, which is null until set.
 */
package com.dranevo.api.sdk.model.official.driver.returns;

/**
 * 客服联系方式
 */
public class TcInfo {

    public TcInfoDel info;
    public int status;

    /**
     * Non-static inner class: creating one needs an enclosing TcInfo, as in tcInfo.new
     * TcInfoDel().
     */
    public class TcInfoDel {

        public String tc_id;
        public String service_tel;

    }
}
