/*
 * Request model wrapping one Position with command, time and type to upload a driver's current
 * location.
 */
package com.dranevo.api.sdk.model.comm.gps;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

/**
 * @ClassName:UpDriverGpsBuild
 * @Description:上传当前司机定位信息
 *
 */
public class UpDriverGpsBuild extends BaseRequest {

    public int command;
    public Position position;
    public String time;
    public int type;

    public UpDriverGpsBuild(Context context) {
        super(context);
    }
}
