/*
 * Request object with only a platform and a driver id. The constructor fills platform from the
 * Config singleton after BaseRequest setup.
 */
package com.dranevo.api.sdk.model.driver_account;

import android.content.Context;

import com.dranevo.api.sdk.Config;
import com.dranevo.api.sdk.model.base.BaseRequest;

public class BankDriverInfoBuild extends BaseRequest {

    //平台号
    public String platform;
    //司机ID
    public String driverID;

    public BankDriverInfoBuild(Context context) {
        super(context);
        this.platform = Config.getInstance().ACCOUNT_PLATFORM;
    }

}
