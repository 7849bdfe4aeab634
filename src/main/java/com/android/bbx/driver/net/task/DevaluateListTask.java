/*
 * Runs a DevaluateListNet request in the background from a caller-supplied DevaluateListBuild,
 * with the dialog chosen by isShow, and forwards the outcome to the Back callback. Failures go
 * through the superclass onFailed first.
 */
package com.android.bbx.driver.net.task;

import android.content.Context;

import com.android.bbx.driver.net.base.BaseBBXTask;
import com.dranevo.api.sdk.model.official.driver.DevaluateListBuild;
import com.dranevo.api.sdk.net.official.driver.DevaluateListNet;

public class DevaluateListTask extends BaseBBXTask {

    DevaluateListBuild build;

    public DevaluateListTask(Context context, boolean isShow, DevaluateListBuild build, Back back) {
        super(context, isShow);
        this.build = build;
        this.back = back;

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
        return new DevaluateListNet(context, build.toJson());
    }

}
