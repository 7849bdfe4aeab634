/*
 * Reacts to connectivity broadcasts. When the network is lost it shows a toast; when it returns it
 * checks for a stored token and uid and logs, and isLoading diverts that path while a token
 * refresh is marked in progress. The inner TokenUpdateTask posts the stored token and uid and
 * calls ForSDk.login on success and on most failures. For three specific error codes it instead
 * logs the user out and sends them to the login screen, unless the login or guide screen is
 * already showing.
 */
package com.android.bbx.driver.receiver;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.android.bbx.driver.ForSDk;
import com.android.bbx.driver.activity.GuidePageActivity;
import com.android.bbx.driver.activity.LoginActivity;
import com.android.bbx.driver.interfaces.comm.CommValues;
import com.android.bbx.driver.net.base.BaseBBXTask;
import com.android.bbx.driver.util.LoginUtil;
import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.androidapi.util.ToastUtil;
import com.dranevo.api.sdk.model.passanger.Token;
import com.dranevo.api.sdk.net.base.JsonBuild;
import com.dranevo.api.sdk.net.official.driver.TokenNet;
import com.dranevo.api.util.LogUtils;

/**
 * 网络状态监听广播
 */
public class NetChangeReceiver extends BaseRevevier implements CommValues {

    /**
     * Set true by TokenUpdateTask's constructor and false in its doInBackground. While it is true,
     * a reconnect only logs that a refresh is loading.
     */
    public boolean isLoading = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with any other action are ignored.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            boolean networkStatus = SystemUtil.getNetworkStatus(context);
            if (!networkStatus) {
                LogUtils.debug(TimeUtil.getTime() + "no netword");
                ToastUtil.showToast(context, "网络已断开");
            } else {
                LogUtils.debug(TimeUtil.getTime() + "has netword");
                if (!isLoading) {
                    String token = ForSDk.getToken(context);
                    String uid = ForSDk.getUid(context);
                    // Both values must be non-empty; a missing token or uid means there is no
                    // session to refresh.
                    if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(uid)) {
                        LogUtils.debug(TimeUtil.getTime() + "new UpdataTokenTask(context).start()");
                    }
                } else {
                    LogUtils.debug(TimeUtil.getTime() + "UpdataTokenTask is loading");
                }
            }
        }
    }


    private class TokenUpdateTask extends BaseBBXTask {
        public TokenUpdateTask(Context context) {
            super(context, false);
            // Raised at construction, so a reconnect arriving before the background work begins
            // already sees a refresh in progress.
            isLoading = true;
        }

        @Override
        protected Object doInBackground(Object... params) {
            Token build = new Token(context);
            build.access_token = ForSDk.getToken(context);
            build.uid = ForSDk.getUid(context);
            String json1 = new JsonBuild().setModel(build).getJson1();
            // Cleared as soon as the request JSON is built, before the TokenNet object is created.
            isLoading = false;
            return new TokenNet(context, json1);
        }

        @Override
        public void onSuccess(Object response) {
            ForSDk.login(context);
        }

        @Override
        public void onFailed(int errorCode, String errorMsg, Object response) {
            super.onFailed(errorCode, errorMsg, response);
            // Only the codes -11, -10105 and -10108 take the logout branch; any other failure
            // retries the login through ForSDk.
            if (errorCode != -11
                    && errorCode != -10105
                    && errorCode != -10108
            ) {
                ForSDk.login(context);
            } else {
                // Skips the logout when LoginActivity or GuidePageActivity is already running, so
                // a user already on one of those screens is not sent to login again.
                if (!SystemUtil.isActRunning(context, LoginActivity.class.getName()) && !SystemUtil.isActRunning(context, GuidePageActivity.class.getName()) ) {
                    ForSDk.unlogin(context);
                    LoginUtil.reLogin(context);
                }
            }
        }
    }
}
