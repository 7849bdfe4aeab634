/*
 * Reacts to a connectivity change. With a network it refreshes the stored login token in a
 * background task, and without one it marks the SDK logged out. The refresh starts only when a
 * token and uid are both stored and no refresh is in flight, which a static flag tracks. A
 * successful refresh logs in. For three failure codes it logs out and asks for a fresh login, and
 * any other failure logs in again.
 */
package com.android.bbx.driver.util;

import android.content.Context;
import android.text.TextUtils;

import com.android.bbx.driver.ForSDk;
import com.android.bbx.driver.activity.GuidePageActivity;
import com.android.bbx.driver.activity.LoginActivity;
import com.android.bbx.driver.interfaces.comm.CommValues;
import com.android.bbx.driver.net.base.BaseBBXTask;
import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.model.passanger.Token;
import com.dranevo.api.sdk.net.base.JsonBuild;
import com.dranevo.api.sdk.net.official.driver.TokenNet;
import com.dranevo.api.util.LogUtils;

public class ReceiverUtils implements CommValues {

    public static void onNet(Context context) {
        if (SystemUtil.getNetworkStatus(context)) {
            LogUtils.debug(TimeUtil.getTime() + "has netword");
            // The flag is set in the task's constructor and cleared once its request body is
            // built, so a second event in that window starts nothing.
            if (!UpdateTokenTask.isLoading) {
                if (!TextUtils.isEmpty(ForSDk.getToken(context)) && !TextUtils.isEmpty(ForSDk.getUid(context))) {
                    new UpdateTokenTask(context).start();
                    LogUtils.debug(TimeUtil.getTime() + "new UpdataTokenTask(context).start()");
                }
            } else {
                LogUtils.debug(TimeUtil.getTime() + "UpdataTokenTask is loading");
            }
        } else {
            ForSDk.unlogin(context);
            LogUtils.debug(TimeUtil.getTime() + "no netword");
        }

    }

    /**
     * isLoading is static, so the guard covers every instance of the task.
     */
    private static class UpdateTokenTask extends BaseBBXTask {

        // 防止重复启动刷新任务
        public static boolean isLoading = false;

        public UpdateTokenTask(Context context) {
            super(context);
            isLoading = true;
        }

        @Override
        public void onSuccess(Object obj) {
            ForSDk.login(context);
        }

        @Override
        public void onFailed(int status, String msg, Object obj) {
            super.onFailed(status, msg, obj);
            // These three codes force a fresh login; any other failure keeps the session by
            // logging in again. Re-login is skipped while the guide or login screen is already
            // running, so it is not opened on top of them.
            if (status == -11 || status == -10105 || status == -10108) {
                Logs.e("--LBB--UpdataTokenTask----status: " + status);
                if (!SystemUtil.isActRunning(context, GuidePageActivity.class.getName()) && !SystemUtil.isActRunning(context, LoginActivity.class.getName())) {
                    ForSDk.unlogin(context);
                    LoginUtil.reLogin(context);
                }
            } else {
                ForSDk.login(context);
            }
        }

        @Override
        protected Object doInBackground(Object... params) {
            Token token = new Token(context);
            token.access_token = ForSDk.getToken(context);
            token.uid = ForSDk.getUid(context);
            // The stored token and uid are serialized to JSON, and the returned request object
            // carries that JSON.
            String keysStr = new JsonBuild().setModel(token).getJson1();
            isLoading = false;
            return new TokenNet(context, keysStr);
        }

        
    }

}
