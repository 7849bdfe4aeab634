/*
 * Paged query request holding a transaction type, page, rows and driver id. The constructor fills
 * platform from Config, while page and rows start at 0 until set.
 */
package com.dranevo.api.sdk.model.driver_account;

import android.content.Context;

import com.dranevo.api.sdk.Config;
import com.dranevo.api.sdk.model.base.BaseRequest;

public class GetOrderBuild extends BaseRequest {

    /**数据库的transType */
    public String transType;

    /**当前页 */
    public int page;

    /**显示的条数 */
    public int rows;

    /**当前司机 */
    public String driverID;

    /**平台号 */
    public String platform;

    public GetOrderBuild(Context context) {
        super(context);
        this.platform = Config.getInstance().ACCOUNT_PLATFORM;
    }
}
