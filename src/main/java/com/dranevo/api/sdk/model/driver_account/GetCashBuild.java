/*
 * Request object with a platform, amount, driver id, version and sign, all kept as strings.
 */
package com.dranevo.api.sdk.model.driver_account;

import android.content.Context;

import com.dranevo.api.sdk.Config;
import com.dranevo.api.sdk.model.base.BaseRequest;

public class GetCashBuild extends BaseRequest {


  /**平台号 */
  public String platform;

  /**提现金额 */
  public String orderAmt;

  /**司机ID */
  public String driverID;

  /**版本号 */
  public String version;

  /**加密串 */
  public String sign;

  public GetCashBuild(Context context) {
    super(context);
    this.platform = Config.getInstance().ACCOUNT_PLATFORM;
    // Each new instance starts with the fixed version string "v1.0", while sign and the other
    // fields stay null.
    this.version = "v1.0";
  }
}
