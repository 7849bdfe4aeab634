/*
 * Requests order information for one passenger and order without a dialog, sending an OrderInfoNet
 * built from the current token and uid, and forwards the result to an optional Back callback.
 * Token and uid are read in doInBackground, so the values current at execution are used rather
 * than those at construction.
 */
package com.android.bbx.driver.net.task;

import android.content.Context;

import com.android.bbx.driver.ForSDk;
import com.android.bbx.driver.net.base.BaseBBXTask;
import com.android.bbx.driver.util.Logs;
import com.dranevo.api.sdk.model.official.driver.DispatchOrderBuild;
import com.dranevo.api.sdk.net.official.driver.OrderInfoNet;

public class DispatchOrderTask extends BaseBBXTask {
    private String passengerId;
    private String orderId;

    public DispatchOrderTask(Context context, String passengerId, String orderId, Back back) {
        super(context, false);
        this.passengerId = passengerId;
        this.orderId = orderId;
        this.back = back;
    }

    @Override
    protected Object doInBackground(Object... params) {
        DispatchOrderBuild build = new DispatchOrderBuild(context);
        build.access_token = ForSDk.getToken(context);
        build.uid = ForSDk.getUid(context);
        build.passenger_id = passengerId;
        build.order_id = orderId;
        OrderInfoNet net = new OrderInfoNet(context, build.toJson());
        return net;
    }

    @Override
    public void onSuccess(Object data) {

        Logs.logError("CMD_TYPE_OFFLINE_RESPONSE-------21--000--");
        // back may be null; the result is then dropped, though failures still reach the superclass
        // onFailed.
        if (back != null) {
            back.success(data);
        }

    }

    @Override
    public void onFailed(int code, String msg, Object data) {
        super.onFailed(code, msg, data);
        if (back != null) {
            back.fail(code, msg, data);
        }
    }
}
