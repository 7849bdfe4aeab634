/*
 * Fetches the logged-in driver's star rating without a dialog, stores it in the application under
 * "key_driver_star" and announces it with the "action_get_star" broadcast. The request body is
 * built once in the constructor from ForSDk's uid, so it uses the uid current at construction, not
 * at execution. Failures get only the superclass handling.
 */
package com.android.bbx.driver.net.task;

import android.content.Context;
import android.content.Intent;

import com.android.bbx.driver.BaseApplication;
import com.android.bbx.driver.ForSDk;
import com.android.bbx.driver.net.base.BaseBBXTask;
import com.android.bbx.driver.util.Logs;
import com.dranevo.api.sdk.model.official.driver.DevaluateStarBuild;
import com.dranevo.api.sdk.model.official.driver.returns.DevaluateStar;
import com.dranevo.api.sdk.net.official.driver.DevaluateStarNet;

public class DevaluateStarTask extends BaseBBXTask {
    DevaluateStarBuild build;

    public DevaluateStarTask(Context context) {
        super(context, false);
        build = new DevaluateStarBuild(context);
        build.driver_id = ForSDk.getUid(context);

    }

    @Override
    public void onSuccess(Object data) {
        Logs.logError("-------DevaluateStarBuild---:" + "");
        // Null data or data of any other type is ignored, and no broadcast is sent.
        if (data != null && data instanceof DevaluateStar) {
            DevaluateStar star = (DevaluateStar) data;
            BaseApplication.mInstance.put("key_driver_star", star.star);
            context.sendBroadcast(new Intent("action_get_star"));
        }

    }

    @Override
    public void onFailed(int code, String msg, Object data) {
        super.onFailed(code, msg, data);
    }

    @Override
    protected Object doInBackground(Object... params) {
        return new DevaluateStarNet(context, build.toJson());
    }

}
