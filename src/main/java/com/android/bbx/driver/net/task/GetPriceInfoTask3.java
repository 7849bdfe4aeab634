/*
 * Runs a GetPriceInfoNet request from a caller-supplied GetPriceInfoBuild, showing the dialog when
 * isShow is true, and forwards results to an optional Back callback, logging each outcome after
 * the callback. The onPostExecute override only delegates, so the superclass decides between
 * onSuccess and onFailed.
 */
package com.android.bbx.driver.net.task;

import android.content.Context;

import com.android.bbx.driver.net.base.BaseBBXTask;
import com.android.bbx.driver.util.Logs;
import com.dranevo.api.sdk.model.official.driver.GetPriceInfoBuild;
import com.dranevo.api.sdk.net.official.driver.GetPriceInfoNet;

public class GetPriceInfoTask3 extends BaseBBXTask {
    GetPriceInfoBuild build;

    public GetPriceInfoTask3(Context context, boolean isShow, GetPriceInfoBuild build, Back back) {
        super(context, isShow);
        this.build = build;
        this.back = back;

    }

    @Override
    public void onSuccess(Object data) {
        // A null Back is allowed; the result is then only logged.
        if (back != null) {
            back.success(data);
        }
        Logs.logError("------------GetPriceInfoTask3------onSuccess-----");
    }

    @Override
    public void onFailed(int code, String msg, Object data) {
        super.onFailed(code, msg, data);
        if (back != null) {
            back.fail(code, msg, data);
        }
        Logs.logError("------------GetPriceInfoTask3------onFailed-----");
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
    }

    @Override
    protected Object doInBackground(Object... params) {
        return new GetPriceInfoNet(context, build.toJson());
    }

}
