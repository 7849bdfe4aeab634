/*
 * Foreground service that pairs with RemoteService so that each keeps the other running: each
 * binds the other with BIND_IMPORTANT and, on disconnect, restarts and rebinds it. Once the bind
 * to RemoteService connects, the stored uid and token drive a login to the push SDK. The service
 * also observes that SDK and dispatches pushed messages by type. It tracks online status in
 * ForSDk.loginflag, announces it through Publisher flags 5 and 3, and starts or stops the GPS
 * upload task to match.
 */
package com.android.bbx.driver.keeplivehw;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.android.bbx.driver.ForSDk;
import com.android.bbx.driver.interfaces.comm.CommValues;
import com.android.bbx.driver.interfaces.notify.Publisher;
import com.android.bbx.driver.net.task.DriverSdkLoginTask;
import com.android.bbx.driver.net.task.UpDriverGpsTask;
import com.android.bbx.driver.services.Notify;
import com.android.bbx.driver.util.Logs;
import com.dranevo.androidapi.util.SharedPreUtil;
import com.dranevo.api.gclient.GMsg;
import com.dranevo.api.gclient.Observer;
import com.dranevo.api.sdk.SDK;
import com.dranevo.api.util.LogUtils;
import com.dn.keepliveprocess.RemoteConnection;

import org.json.JSONObject;

public class LocalService extends Service implements CommValues,Observer {
    protected String uid, token;
    protected Context context;

    /**
     * Created once in onCreate; the system calls onCreate before onBind, so onBind never returns
     * it unset.
     */
    private LocalConnectionStub connectionStub;
    private LocalServiceConnection serviceConnection;

    public final static String TAG = "KeepLive";

    public LocalService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.e(TAG, "onBind: ");
        return connectionStub;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // Registered first so that pushed messages reach onNotify from creation on.
        ForSDk.addSDkObs(this);
        Log.e(TAG, "onCreate: ");
        if (null == connectionStub)
            connectionStub = new LocalConnectionStub();
        if (null == serviceConnection)
            serviceConnection = new LocalServiceConnection();

    }

    protected void init() {
        iniData();
        // Login runs only when both stored values are non-empty. Because init runs on every
        // connection to RemoteService, each reconnect logs in again.
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(uid)) {
            new DriverSdkLoginTask(context).start();
            SDK.GetSDK().login(uid, token);
        }
    }

    protected void iniData() {
        uid = SharedPreUtil.getStringValue(context, "open_uid_lbb", "");
        token = SharedPreUtil.getStringValue(context, "access_token_lbb", "");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Runs on every start command, including a START_STICKY restart, which passes a null
        // intent; the PendingIntent below then falls back to an explicit intent for this service.
        bindService(new Intent(this, RemoteService.class), serviceConnection, Context.BIND_IMPORTANT);
        //设置service为前台服务，提高优先级
        PendingIntent pendingIntent = PendingIntent.getService(this, 0, intent != null ? intent : new Intent(this, LocalService.class), 0);
        //创建Notification对象
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setTicker("公务车司机")
                .setContentIntent(pendingIntent)
                .setContentTitle("公务车司机服务中")
                .setAutoCancel(true)
                .setContentText("欢迎使用")
                .setWhen(System.currentTimeMillis());
        Notification notification = builder.build();
        // The start id doubles as the notification id; Android start ids begin at 1, which meets
        // startForeground's non-zero requirement.
        startForeground(startId, notification);
        //返回值表示重启的模式
        return START_STICKY;

    }

    class LocalServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.i(TAG, "建立连接成功LocalService！" + context);
            // Triggers the SDK login only once RemoteService is bound.
            init();

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.i(TAG, "RemoteService服务被干掉了~~~~断开连接！");
            // Starting the service before rebinding lets RemoteService run on its own, not just
            // while bound.
            LocalService.this.startService(new Intent(LocalService.this, RemoteService.class));
            //马上绑定好，建立连接
            LocalService.this.bindService(new Intent(LocalService.this, RemoteService.class), serviceConnection, Context.BIND_IMPORTANT);
        }
    }

    class LocalConnectionStub extends RemoteConnection.Stub {
        @Override
        public String getProcessName() throws RemoteException {
            // Reports this process name to the peer through the shared RemoteConnection interface.
            return "LocalService";
        }
    }

    @Override
    public int onNotify(GMsg msg) {
        // Null messages are ignored.
        if (null == msg)
            return 0;
        LogUtils.debug("[sdk_push_time:]->[消息类型：" + msg.type + "]");
        LogUtils.debug("[sdk_push_time:]->[消息内容:" + msg.msg + "]");
        LogUtils.debug("[sdk_push_time:]->[消息数据:" + msg.data + "]");
        Logs.e("[sdk_push_time:]->[消息内容：" + msg.msg + "]");
        Logs.e("[sdk_push_time:]->[消息类型：" + msg.type + "]");
        Logs.e("[sdk_push_time:]->[消息数据：" + msg.data + "]");

        // Types other than 10000, 1 and 0 are ignored, and the result is always 0. For types 10000
        // and 1, a payload that is not a JSONObject throws ClassCastException, which is caught and
        // logged.
        switch (msg.type) {
            case 10000:// 在线消息
                try {
                    Notify.Message.onLineNotify(context, (JSONObject) msg.data);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.debug("在线消息_error" + e.getLocalizedMessage());
                    Logs.e("在线消息_error" + e.getLocalizedMessage());
                }
                break;
            case 1:// 离线消息
                try {
                    Notify.Response.onBack(context, (JSONObject) msg.data);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.debug("离线消息_error" + e.getLocalizedMessage());
                    Logs.e("离线消息_error" + e.getLocalizedMessage());
                }
                break;
            case 0:// 在线状态变化
                Logs.e("------notify.stauts-----: " + msg.stauts);
                // Status 2 marks online. Any other value is treated as offline: it clears
                // loginflag, publishes flag 3 and stops the GPS upload task, so uploading runs
                // only while online.
                if (msg.stauts == 2) {// 在线
                    ForSDk.loginflag = 1;
                    ForSDk.getOffNotify(context);
                    Publisher.publish(5, null);


                    // 开启上传轮询
                    new UpDriverGpsTask(context).start();

                } else {
                    // 离线 关闭上传
                    ForSDk.loginflag = 0;
                    Publisher.publish(3, null);
                    UpDriverGpsTask.stop();
                }
                break;
        }
        return 0;
    }
}
