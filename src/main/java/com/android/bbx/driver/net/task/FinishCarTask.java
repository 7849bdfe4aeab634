/*
 * Sends a finish-car request for one passenger and order through the superclass constructor that
 * takes only a context, and reports to a Back callback that must not be null. Token and uid are
 * read in doInBackground. On failure the superclass handling runs first, then the callback, then a
 * toast showing the message.
 */
package com.android.bbx.driver.net.task;

import android.content.Context;

import com.android.bbx.driver.ForSDk;
import com.android.bbx.driver.net.base.BaseBBXTask;
import com.dranevo.androidapi.util.ToastUtil;
import com.dranevo.api.sdk.model.driver.FinishCarBuild;
import com.dranevo.api.sdk.net.driver.conn.FinishCarNet;

public class FinishCarTask extends BaseBBXTask {
    String orderId;
    String passengerId;

    public FinishCarTask(Context context, Back back, String passengerId, String orderId) {
        super(context);
        this.back = back;
        this.passengerId = passengerId;
        this.orderId = orderId;

    }

    @Override
    protected Object doInBackground(Object... params) {
        FinishCarBuild build = new FinishCarBuild(context);
        build.access_token = ForSDk.getToken(context);
        build.uid = ForSDk.getUid(context);
        build.passenger_id = passengerId;
        build.order_id = orderId;
        return new FinishCarNet(context, build.toJson());
    }

    @Override
    public void onSuccess(Object data) {
        back.success(data);
    }

    @Override
    public void onFailed(int code, String msg, Object data) {
        super.onFailed(code, msg, data);
        back.fail(code, msg, data);

        ToastUtil.showToast(context, msg);

    }

}
