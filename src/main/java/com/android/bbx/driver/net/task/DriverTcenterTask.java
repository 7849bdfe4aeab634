/*
 * Looks up the driver's centre list without a dialog and stores the tc_id of its first entry under
 * "tc_id_lbb" in shared preferences, the value DriverInfoTask sends with its request. The body is
 * built in the constructor from ForSDk's uid. A null or empty list leaves the stored value
 * unchanged, and failures get only the superclass handling.
 */
package com.android.bbx.driver.net.task;

import android.content.Context;

import com.android.bbx.driver.ForSDk;
import com.android.bbx.driver.net.base.BaseBBXTask;
import com.dranevo.androidapi.util.SharedPreUtil;
import com.dranevo.api.sdk.model.official.driver.DriverTcenterBuild;
import com.dranevo.api.sdk.model.official.driver.returns.DriverTcenter;
import com.dranevo.api.sdk.net.official.driver.DriverTcenterNet;

public class DriverTcenterTask extends BaseBBXTask {
    DriverTcenterBuild build;

    public DriverTcenterTask(Context context) {
        super(context, false);
        build = new DriverTcenterBuild(context);
        build.driver_id = ForSDk.getUid(context);

    }

    @Override
    public void onSuccess(Object data) {
        if (data != null && data instanceof DriverTcenter) {
            DriverTcenter tcenter = (DriverTcenter) data;
            if (tcenter.list != null && !tcenter.list.isEmpty()) {
                SharedPreUtil.putStringValue(context, "tc_id_lbb", tcenter.list.get(0).tc_id);
            }
        }

    }

    @Override
    public void onFailed(int code, String msg, Object data) {
        super.onFailed(code, msg, data);
    }

    @Override
    protected Object doInBackground(Object... params) {
        return new DriverTcenterNet(context, build.toJson());
    }

}
