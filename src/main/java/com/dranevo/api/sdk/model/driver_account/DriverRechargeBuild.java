/*
 * Request object whose amount and gateway are strings. The constructor fills platform from Config
 * after BaseRequest setup and leaves the other two null.
 */
package com.dranevo.api.sdk.model.driver_account;

import android.content.Context;

import com.dranevo.api.sdk.Config;
import com.dranevo.api.sdk.model.base.BaseRequest;

public class DriverRechargeBuild extends BaseRequest {

  //充值金额
  public String amount;
  //充值方式
  public String gateway;
  //平台号
  public String platform;

  public DriverRechargeBuild(Context context) {
    super(context);
    this.platform = Config.getInstance().ACCOUNT_PLATFORM;
  }
}
