/*
 * Runs a sticky foreground service that keeps the driver logged in to a push SDK and reacts to the
 * pushes it receives. Each start command reaches onStart through the default onStartCommand.
 * onStart registers the service as an SDK observer and, when a stored uid and token exist, starts
 * the login task. Login-status pushes then set ForSDk.loginflag and either start or stop the GPS
 * upload task, while message pushes are handed to the Notify handlers. onCreate puts the service
 * in the foreground once, and onDestroy undoes registration, login, GPS upload and foreground
 * state.
 */
package com.android.bbx.driver.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.android.bbx.driver.ForSDk;
import com.android.bbx.driver.activity.MainActivity;
import com.android.bbx.driver.interfaces.comm.CommValues;
import com.android.bbx.driver.interfaces.notify.Publisher;
import com.android.bbx.driver.net.task.DriverSdkLoginTask;
import com.android.bbx.driver.net.task.UpDriverGpsTask;
import com.android.bbx.driver.util.Logs;
import com.android.bbxpc_gwc_driver.R;
import com.dranevo.androidapi.util.SharedPreUtil;
import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.gclient.GMsg;
import com.dranevo.api.gclient.Observer;
import com.dranevo.api.util.LogUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class NotifyService extends Service implements CommValues, Observer {

    /**
     * Set to this service in onCreate and used as the Context for the preference reads, the tasks
     * and the SDK calls.
     */
    protected Context context;
    /**
     * The same id shows the notification in onCreate and removes it in onDestroy.
     */
    private static final int NOTIFICATION_ID = 1;
    /**
     * uid and token are reloaded from preferences on every start, and an empty value of either
     * ends the service before any login.
     */
    protected String uid;
    protected String token;
    /**
     * Only read in the failed-login branch of onNotify, where it picks which debug line is logged.
     */
    protected boolean isLoading = false;

    private NotificationManager notificationManager;

    /**
     * Reached through super.onStartCommand on every start request, so observer registration and
     * login run again each time, not just after onCreate.
     */
    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        ForSDk.addSDkObs(this);
        init();
        Logs.e("------NotifyService--onStart-");
    }

    @Override
    public void onCreate() {
        // Assigned first, because Android runs onCreate before onStart, so context is set by the
        // time init or onNotify use it.
        context = this;
        super.onCreate();
        Logs.e("------NotifyService--onCreate-");
        // This is a good place to set the foreground state.  Here we are
        // guaranteed to be called only when the service is first created,
        // rather than possibly multiple times as happens in onStart().
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The methods are looked up by name so the class still runs where they are absent; if
        // either lookup fails, both references are cleared together.
        try {
            startForegroundMethod = NotifyService.class.getMethod("startForeground", mStartForegroundSignature);
            stopForegroundMethod = NotifyService.class.getMethod("stopForeground", mStopForegroundSignature);
        } catch (NoSuchMethodException e) {
            // Running on an older platform.
            startForegroundMethod = stopForegroundMethod = null;
        }
        try {
            // Unlike the lookup above, a missing setForeground aborts creation, but only when
            // startForeground is missing as well.
            setForegroundMethod = getClass().getMethod("setForeground", mSetForegroundSignature);
        } catch (NoSuchMethodException e) {
            if (startForegroundMethod == null) {
                throw new IllegalStateException(
                        "OS doesn't have Service.startForeground OR Service.setForeground!");
            }
            setForegroundMethod = null;
        }
        // Tapping the notification opens MainActivity, and the notification is shown as the
        // foreground notification.
        Notification.Builder builder = new Notification.Builder(this);
        Intent notificationIntent = new Intent(this, MainActivity.class);
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
        builder.setContentIntent(contentIntent);
        builder.setSmallIcon(R.drawable.app_logo);
        builder.setTicker("公务通司机");
        builder.setContentTitle("公务通司机服务中");
        builder.setContentText("欢迎使用");
        // Notification.Builder.build() exists only from API 16; older versions use the equivalent
        // getNotification().
        if (Build.VERSION.SDK_INT >= 16) {
            startForegroundCompat(NOTIFICATION_ID, builder.build());
        } else {
            startForegroundCompat(NOTIFICATION_ID, builder.getNotification());
        }
    }

    /**
     * Example: a stored uid of "abc" with an empty token makes the check true, so stopSelf ends
     * the service, no login task starts, and onDestroy removes the observer that onStart has just
     * added.
     */
    protected void init() {
        iniData();
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(uid)) {
            stopSelf();
            return;
        }
        new DriverSdkLoginTask(context).start();
    }

    /**
     * A missing key yields the empty default, which init treats as not logged in.
     */
    protected void iniData() {
        uid = SharedPreUtil.getStringValue(context, "open_uid_lbb", "");
        token = SharedPreUtil.getStringValue(context, "access_token_lbb", "");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The default implementation forwards to onStart, where the real work happens;
        // START_STICKY asks the system to recreate the service after it is killed.
        super.onStartCommand(intent, flags, startId);
        // We want this service to continue running until it is explicitly
        // stopped, so return sticky.
        return START_STICKY;
    }

    /**
     * Filled by reflection in onCreate and null when the running platform lacks the method.
     */
    private Method startForegroundMethod;
    private Method stopForegroundMethod;
    private Method setForegroundMethod;

    private static final Class<?>[] mSetForegroundSignature = new Class[] {
            boolean.class };
    private static final Class<?>[] mStartForegroundSignature = new Class[] {
            int.class, Notification.class };
    private static final Class<?>[] mStopForegroundSignature = new Class[] {
            boolean.class };

    /**
     * These arrays are reused across calls, and each slot is overwritten just before each
     * reflective invocation.
     */
    private Object[] mSetForegroundArgs = new Object[1];
    private Object[] mStartForegroundArgs = new Object[2];
    private Object[] mStopForegroundArgs = new Object[1];

    /**
     * This is a wrapper around the new startForeground method, using the older
     * APIs if it is not available.
     */
    void startForegroundCompat(int id, Notification notification) {
        // In legacy mode, use startForeground through reflection if it exists.
        if (mUseLegacyForeground) {
            // Legacy path: the reflected startForeground is preferred; otherwise setForeground
            // marks the state and the notification is posted separately, because setForeground
            // shows none.
            if (startForegroundMethod != null) {
                mStartForegroundArgs[0] = Integer.valueOf(id);
                mStartForegroundArgs[1] = notification;
                invokeMethod(startForegroundMethod, mStartForegroundArgs);
            } else {
                mSetForegroundArgs[0] = Boolean.TRUE;
                invokeMethod(setForegroundMethod, mSetForegroundArgs);
                notificationManager.notify(id, notification);
            }
        } else if (Build.VERSION.SDK_INT >= 5) {
            // startForeground both raises the service's priority and shows the notification under
            // id, so no separate notify call is needed.
            startForeground(id, notification);
        } else {
            // Fall back on the old API.
            mSetForegroundArgs[0] = Boolean.TRUE;
            invokeMethod(setForegroundMethod, mSetForegroundArgs);
            notificationManager.notify(id, notification);
        }
    }

    /**
     * This is a wrapper around the new stopForeground method, using the older
     * APIs if it is not available.
     */
    void stopForegroundCompat(int id) {
        // In legacy mode, use stopForeground through reflection if it exists.
        if (mUseLegacyForeground) {
            // Reflected stopForeground(true) leaves the foreground state and removes the
            // notification in one call.
            if (stopForegroundMethod != null) {
                mStopForegroundArgs[0] = Boolean.TRUE;
                invokeMethod(stopForegroundMethod, mStopForegroundArgs);
            } else {
                // Fall back on the old API.  Note to cancel BEFORE changing the
                // foreground state, since we could be killed at that point.
                notificationManager.cancel(id);
                mSetForegroundArgs[0] = Boolean.FALSE;
                invokeMethod(setForegroundMethod, mSetForegroundArgs);
            }
        } else if (Build.VERSION.SDK_INT >= 5) {
            // Passing true also removes the notification that startForeground showed.
            stopForeground(true);
        } else {
            // Fall back on the old API.  Note to cancel BEFORE changing the
            // foreground state, since we could be killed at that point.
            notificationManager.cancel(id);
            mSetForegroundArgs[0] = Boolean.FALSE;
            invokeMethod(setForegroundMethod, mSetForegroundArgs);
        }
    }

    private boolean mUseLegacyForeground = false;

    /**
     * Invocation failures are logged as warnings and swallowed, so a failed foreground change
     * never propagates out of the calling lifecycle method.
     */
    void invokeMethod(Method method, Object[] args) {
        try {
            method.invoke(this, args);
        } catch (InvocationTargetException e) {
            Log.w("ApiDemos", "Unable to invoke method", e);
        } catch (IllegalAccessException e) {
            Log.w("ApiDemos", "Unable to invoke method", e);
        }
    }

    @Override
    public int onNotify(GMsg notifyBase) {
        // A null message is ignored; every path returns 0.
        if (notifyBase == null)
            return 0;
        LogUtils.debug("[sdk_push_time:]->[消息类型：" + notifyBase.type + "]");
        LogUtils.debug("[sdk_push_time:]->[消息内容:" + notifyBase.msg + "]");
        LogUtils.debug("[sdk_push_time:]->[消息数据:" + notifyBase.data + "]");
        Logs.e("[sdk_push_time:]->[消息内容：" + notifyBase.msg + "]");
        Logs.e("[sdk_push_time:]->[消息类型：" + notifyBase.type + "]");
        Logs.e("[sdk_push_time:]->[消息数据：" + notifyBase.data + "]");

        // Type 0 carries a login status, 10000 an online message and 1 an offline message; any
        // other type is ignored.
        switch (notifyBase.type) {

            case 0:

                Logs.e("------notify.stauts-----: " + notifyBase.stauts);

                // Only status 2 counts as logged in, and every other status, including unknown
                // ones, is handled as a logout.
                switch (notifyBase.stauts) {
                    case 2://登录成功
                        ForSDk.loginflag = 1;
                        ForSDk.getOffNotify(context);
                        Publisher.publish(5, null);
                        // GPS upload starts only after a successful login, and it is stopped on
                        // any other status and in onDestroy.
                        new UpDriverGpsTask(context).start();
                        break;

                    default:
                        ForSDk.loginflag = 0;
                        ForSDk.unlogin(context);
                        Publisher.publish(3, null);
                        UpDriverGpsTask.stop();
                        if (!isLoading) {
                            LogUtils.debug(TimeUtil.getTime() + "new UpdataTokenTask(context).start()");
                        } else {
                            LogUtils.debug(TimeUtil.getTime() + "UpdataTokenTask is loading");
                        }
                        break;
                }

                break;

            case 10000:// 在线消息

                try {
                    // The cast throws if data is not a JSONObject; that exception, like any
                    // handler error, is caught below and only printed and logged.
                    Notify.Message.onLineNotify(context, (JSONObject) notifyBase.data);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.debug("在线消息_error" + e.getLocalizedMessage());
                    Logs.e("在线消息_error" + e.getLocalizedMessage());

                }

                break;

            case 1:// 离线消息

                try {
                    // Offline messages use the same cast and the same catch-and-log handling as
                    // online ones.
                    Notify.Response.onBack(context, (JSONObject) notifyBase.data);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.debug("离线消息_error" + e.getLocalizedMessage());
                    Logs.e("离线消息_error" + e.getLocalizedMessage());

                }
                break;
            default:
                break;
        }

        return 0;
    }

    @Override
    public void onDestroy() {
        // Teardown reverses setup: stop the login task, leave the observer list, log out, stop GPS
        // upload, then drop the foreground state and its notification.
        super.onDestroy();
        DriverSdkLoginTask.stop();
        ForSDk.remSDKObs(this);
        ForSDk.unlogin(context);
        UpDriverGpsTask.stop();
        stopForegroundCompat(NOTIFICATION_ID);

    }

}
