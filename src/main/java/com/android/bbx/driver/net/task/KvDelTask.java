/*
 * Sends a KvDelNet request built from a KvSetBuild without a dialog, and reports to a Back
 * callback when one is given. The two-argument constructor does not assign back, so the task then
 * runs only for its effect, while failures still reach the superclass.
 */
package com.android.bbx.driver.net.task;

import android.content.Context;

import com.android.bbx.driver.net.base.BaseBBXTask;
import com.dranevo.api.sdk.model.official.driver.KvSetBuild;
import com.dranevo.api.sdk.net.official.driver.KvDelNet;

public class KvDelTask extends BaseBBXTask {
    KvSetBuild build;

    public KvDelTask(Context context, KvSetBuild build, Back back) {
        super(context, false);
        this.build = build;
        this.back = back;

    }

    public KvDelTask(Context context, KvSetBuild build) {
        super(context, false);
        this.build = build;
    }

    @Override
    protected Object doInBackground(Object... params) {
        return new KvDelNet(context, build.toJson());
    }

    @Override
    public void onSuccess(Object data) {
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
