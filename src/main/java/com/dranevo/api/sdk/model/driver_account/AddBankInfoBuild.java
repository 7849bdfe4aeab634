/*
 * Request object with driver, phone and bank account strings. All of them start null except
 * platform.
 */
package com.dranevo.api.sdk.model.driver_account;

import android.content.Context;

import com.dranevo.api.sdk.Config;
import com.dranevo.api.sdk.model.base.BaseRequest;

public class AddBankInfoBuild extends BaseRequest {

    //平台号
    public String platform;
    //车牌号码
    public String carNo;
    //司机联系方式
    public String driverPhone;
    //司机ID
    public String driverID;
    //开户行编号
    public String bankCode;
    //银行卡姓名
    public String userName;
    //银行卡账号
    public String bankNo;
    //开户行姓名
    public String acctName;

    public AddBankInfoBuild(Context context) {
        super(context);
        // Set after super(context), so platform always holds Config's ACCOUNT_PLATFORM once
        // construction ends.
        this.platform = Config.getInstance().ACCOUNT_PLATFORM;
    }
}
