/*
 * Fetches an order list from a caller-supplied OrderListBuild through OrderListNet, with the
 * dialog chosen by the first constructor argument, and forwards results to the Back callback.
 */
package com.android.bbx.driver.net.task;

import android.content.Context;

import com.android.bbx.driver.net.base.BaseBBXTask;
import com.dranevo.api.sdk.model.official.driver.OrderListBuild;
import com.dranevo.api.sdk.net.official.driver.OrderListNet;

public class HistoryOrderTask extends BaseBBXTask {

    OrderListBuild build;

    public HistoryOrderTask(boolean b, Context context, OrderListBuild build, Back back) {
        super(context, b);
        this.back = back;
        this.build = build;
    }

    @Override
    public void onSuccess(Object data) {
        // back is not null-checked here, so the constructor must receive a Back.
        back.success(data);
    }

    @Override
    public void onFailed(int code, String msg, Object data) {
        super.onFailed(code, msg, data);
        back.fail(code, msg, data);
    }

    @Override
    protected Object doInBackground(Object... params) {
        return new OrderListNet(context, build.toJson());
    }
}
