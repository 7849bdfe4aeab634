/*
 * Loads the driver profile without a dialog, caches it in the application under "key_DriverInfo",
 * saves its tc_id in shared preferences and chains a VehicleInfoTask for that vehicle. The
 * request's tc_id is read from the stored "tc_id_lbb" value, with "1" used when none is stored;
 * DriverTcenterTask also writes that value. Listeners hear of the update through
 * "action_get_info".
 */
package com.android.bbx.driver.net.task;

import android.content.Context;
import android.content.Intent;

import com.android.bbx.driver.BaseApplication;
import com.android.bbx.driver.ForSDk;
import com.android.bbx.driver.net.base.BaseBBXTask;
import com.dranevo.androidapi.util.SharedPreUtil;
import com.dranevo.api.sdk.model.official.driver.DriverInfoBuild;
import com.dranevo.api.sdk.model.official.driver.returns.Info;
import com.dranevo.api.sdk.net.official.driver.DriverInfoNet;

public class DriverInfoTask extends BaseBBXTask {
    DriverInfoBuild build;

    public DriverInfoTask(Context context) {
        super(context, false);
        build = new DriverInfoBuild(context);
        build.driver_id = ForSDk.getUid(context);
        build.tc_id = SharedPreUtil.getStringValue(context, "tc_id_lbb", "1");

    }

    @Override
    public void onSuccess(Object data) {
        if (data != null && data instanceof Info) {
            Info info = (Info) data;
            // The profile is cached even when info.info is null, replacing any earlier value, and
            // the broadcast still goes out; only the preference write and the vehicle lookup are
            // skipped.
            BaseApplication.mInstance.put("key_DriverInfo", info.info);

            if (info.info != null) {
                SharedPreUtil.putStringValue(context, "tc_id_lbb", info.info.tc_id);
                new VehicleInfoTask(context, info.info.tc_id, info.info.vehicle_id, 1).start();
            }
            context.sendBroadcast(new Intent("action_get_info"));
        }

    }

    @Override
    public void onFailed(int code, String msg, Object data) {
        super.onFailed(code, msg, data);
    }

    @Override
    protected Object doInBackground(Object... params) {
        return new DriverInfoNet(context, build.toJson());
    }

}
