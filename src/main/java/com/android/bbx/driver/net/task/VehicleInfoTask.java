/*
 * Fetches one vehicle's details for a given tc_id and vehicle_id in the background and caches
 * selected fields. The constructor fills a VehicleInfoBuild whose JSON becomes the request body in
 * doInBackground. onSuccess stores tc_id and vtype in shared preferences and puts the whole info
 * object into the application instance. onFailed chains a fresh task with a higher retry count.
 */
package com.android.bbx.driver.net.task;

import android.content.Context;

import com.android.bbx.driver.BaseApplication;
import com.android.bbx.driver.net.base.BaseBBXTask;
import com.android.bbx.driver.util.Logs;
import com.dranevo.androidapi.util.SharedPreUtil;
import com.dranevo.api.sdk.model.official.driver.VehicleInfoBuild;
import com.dranevo.api.sdk.model.official.driver.returns.VehicleInfo;
import com.dranevo.api.sdk.net.official.driver.VehicleInfoNet;

public class VehicleInfoTask extends BaseBBXTask {
    /**
     * Holds tc_id and vehicle_id, so a retry can rebuild the same request from this object.
     */
    VehicleInfoBuild vehicleInfoBuild;
    /**
     * Counts the attempts already made. A chain started at 0 runs at most five tasks (counts 0 to
     * 4), because the task with count 4 does not retry.
     */
    int retryCount;

    public VehicleInfoTask(Context context, String tc_id, String vehicle_id, int retryCount) {
        super(context, false);
        vehicleInfoBuild = new VehicleInfoBuild(context);
        vehicleInfoBuild.tc_id = tc_id;
        vehicleInfoBuild.vehicle_id = vehicle_id;
        this.retryCount = retryCount;
    }

    @Override
    public void onSuccess(Object response) {
        if (response != null) {
            if (response instanceof VehicleInfo) {
                VehicleInfo info = (VehicleInfo) response;
                // Nothing is cached when the inner info is missing.
                if(info.info!=null) {
                    SharedPreUtil.putStringValue(context,"tc_id_lbb", info.info.tc_id);
                    Logs.e("--------vehicle_no------:"+info.info.vehicle_no);
                    Logs.e("--------vtype------:"+info.info.vtype);
                    SharedPreUtil.putIntValue(context,"VehicleInfo_vtype", info.info.vtype);
                    Logs.e("--------level------:"+info.info.level);
                    Logs.e("--------otype------:"+info.info.otype);
                    Logs.e("--------seat_num------:"+info.info.seat_num);
                    // Stored under "key_VehicleInfo" for other code to read.
                    BaseApplication.mInstance.put("key_VehicleInfo", info.info);
                }
            }
        }
    }

    @Override
    public void onFailed(int errorCode, String errorMsg, Object response) {
        super.onFailed(errorCode, errorMsg, response);
        // Each retry is a new task, so this one's state is not reused.
        if (retryCount < 4) {
            new VehicleInfoTask(context, vehicleInfoBuild.tc_id, vehicleInfoBuild.vehicle_id, retryCount + 1).start();
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        return new VehicleInfoNet(context, vehicleInfoBuild.toJson());
    }
}
