/*
 * Drives the driver account's login lifecycle. loginSuccess clears the cached order list, starts
 * the tasks that fetch driver, order and rating data, and starts the SDK service. exit, reLogin
 * and beLogin tear that state down and return to LoginActivity. Tear-down has two halves that both
 * exit paths call: clearLoginState handles the stored uid and token, tracing, the SDK service and
 * the GPS and SDK login tasks, and clearCacheData handles the application cache and the order
 * manager reference. Other screens are closed through the shared static BaseActivity.activityList,
 * skipping any LoginActivity.
 */
package com.android.bbx.driver.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.android.bbx.driver.BaseActivity;
import com.android.bbx.driver.BaseApplication;
import com.android.bbx.driver.ForSDk;
import com.android.bbx.driver.activity.LoginActivity;
import com.android.bbx.driver.db.manager.OrderListManager;
import com.android.bbx.driver.interfaces.comm.CommValues;
import com.android.bbx.driver.net.base.BaseBBXTask;
import com.android.bbx.driver.net.task.DevaluateStarTask;
import com.android.bbx.driver.net.task.DriverInfoTask;
import com.android.bbx.driver.net.task.DriverSdkLoginTask;
import com.android.bbx.driver.net.task.DriverTcenterTask;
import com.android.bbx.driver.net.task.OrderListTak;
import com.android.bbx.driver.net.task.TcInfoTask;
import com.android.bbx.driver.net.task.UpDriverGpsTask;
import com.android.bbxpc_gwc_driver.R;
import com.dranevo.androidapi.util.SharedPreUtil;
import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.androidapi.util.ToastUtil;
import com.dranevo.api.sdk.model.official.driver.OrderListBuild;
import com.dranevo.api.sdk.model.passanger.Token;
import com.dranevo.api.sdk.net.base.JsonBuild;
import com.dranevo.api.util.LogUtils;

public class LoginUtil implements CommValues {

    /**
     * The tasks are started one after another and no result is used here; the TcInfoTask callback
     * ignores both success and failure.
     */
    public static void loginSuccess(Context context, String uid, String access_token) {
        LogUtils.debug(TimeUtil.getTime() + "loginSuccess ");
        BaiduTTSUtil.play(context, context.getString(R.string.login_success));
        // 清空订单缓存库
        OrderListManager.getInstance(context).delete();
        new DriverTcenterTask(context).start();
        OrderListBuild build = new OrderListBuild(context);
        build.pos = 0;
        build.index = 0;
        new OrderListTak(context, build, false, 0).start();
        new TcInfoTask(context, new BaseBBXTask.Back() {

            @Override
            public void success(Object data) {
            }

            @Override
            public void fail(int code, String error, Object data) {
            }
        }).start();

        new DriverInfoTask(context).start();
        new DevaluateStarTask(context).start();

        ForSDk.startSDkService(context);
    }

    /**
     * 在别的地方已经登录，被迫退出
     * @param context
     */
    public static void beLogin(Context context) {
        LogUtils.debug(TimeUtil.getTime() + "beLogin ");
        clearLoginState(context);

        // FLAG_ACTIVITY_NEW_TASK lets this start an activity when context is not an Activity,
        // which Android otherwise rejects.
        Intent mIntent = new Intent(context, LoginActivity.class);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);

        // Login is launched before the other screens are finished, and the instanceof check keeps
        // LoginActivity instances open, so the app is left on the login screen.
        if (BaseActivity.activityList != null) {
            for (Activity activity : BaseActivity.activityList) {
                if (!(activity instanceof LoginActivity)) {
                    activity.finish();
                }

            }
        }
        // Unlike exit, beLogin clears cached data only after the activities are finished.
        clearCacheData(context);
    }

    /**
     * 重新登录
     * @param con
     */
    public static void reLogin(Context con) {
        LogUtils.debug(TimeUtil.getTime() + " reLogin ");
        BaiduTTSUtil.play(con, con.getString(R.string.login_re));
        // The spoken prompt is played first, then exit does the tear-down and navigation.
        exit(con);
    }

    /**
     * 退出登录前清除数据
     * @param context
     */
    private static void clearLoginState(Context context) {
        LogUtils.debug(TimeUtil.getTime() + "onExit ");
        ForSDk.unlogin(context);
        // The stored open uid and access token are overwritten with blank strings rather than
        // removed.
        SharedPreUtil.putStringValue(context, "open_uid_lbb", "");
        SharedPreUtil.putStringValue(context, "access_token_lbb", "");

        MileTaskUtil.order_id = null;
        MileTaskUtil.stopTrace();

        ForSDk.stopSDKService(context);

        UpDriverGpsTask.stop();
        DriverSdkLoginTask.stop();
    }

    /**
     * 退出到登录界面
     * @param context
     */
    public static void exit(Context context) {
        LogUtils.debug(TimeUtil.getTime() + "exit ");
        clearLoginState(context);
        clearCacheData(context);

        Intent mIntent = new Intent(context, LoginActivity.class);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
        if (BaseActivity.activityList != null) {
            for (Activity activity : BaseActivity.activityList) {
                if (!(activity instanceof LoginActivity)) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * 判断账号是否一致
     * @param context
     */
    public static void isReLogin(Context context, String result) {

        String yst_localToken = ForSDk.getToken(context);
        // result must be JSON that JsonBuild maps to Token; its access_token is compared with the
        // token ForSDk holds, and only the toast shown differs, no state changes.
        String yst_netOpenToken = ((Token) new JsonBuild().getData(Token.class, result)).access_token;
        if (!yst_localToken.equals(yst_netOpenToken)) {
            ToastUtil.showToast(context, R.string.re_login);
        } else {
            ToastUtil.showToast(context, R.string.cur_account);
        }
    }

    /**
     * 退出/切换登录的后，清除缓存数据
     * @param contex
     */
    public static void clearCacheData(Context contex) {
        BaseApplication.mInstance.clear();

        // Only the static reference is dropped; no rows are deleted here, unlike loginSuccess,
        // which calls delete().
        OrderListManager.instance = null;
    }
}
