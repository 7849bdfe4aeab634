/*
 * Holds a status code plus a list of BankCode code-name pairs. BankCode is a non-static inner
 * class.
 */
package com.dranevo.api.sdk.model.driver_account;

import java.util.List;

public class BankListBuild {

    //状态代码
    public int status;
    //银行列表数据
    public List<BankCode> data;

    public class BankCode {
        //银行编码
        public String bankCode;
        //银行名称
        public String bankName;
    }

}
