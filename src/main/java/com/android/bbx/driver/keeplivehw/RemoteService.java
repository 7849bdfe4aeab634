/*
 * Mirror of LocalService in the keep-alive pair. As a foreground sticky service, it binds
 * LocalService with BIND_IMPORTANT and, when that binding drops, restarts and rebinds it, without
 * any login or message handling. It unbinds on destruction, and its binder only reports a process
 * name string to the bound peer.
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
import android.util.Log;

import com.dn.keepliveprocess.RemoteConnection;

public class RemoteService extends Service {
    public final static String TAG = "KeepLive";
    /**
     * Created once and returned by onBind; onCreate runs before onBind, so it is already set.
     */
    private RemoteConnectionStub binder;
    private RemoteServiceConnection connection;
    Context context;


    public RemoteService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        //初始化Binder
        if (null == binder)
            binder = new RemoteConnectionStub();
        //初始化ServiceConnection
        connection = new RemoteServiceConnection();
        context=this;
    }

    /**
     * Every start command rebinds LocalService, so a sticky restart with a null intent
     * re-establishes the pair; the PendingIntent then falls back to an explicit intent for this
     * service.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        //写成相互唤醒的状态
        bindService(new Intent(this, LocalService.class), connection, Context.BIND_IMPORTANT);
        //设置service为前台服务，提高优先级
        PendingIntent pendingIntent = PendingIntent.getService(this, 0,
                intent != null ? intent : new Intent(this, RemoteService.class), 0);
        //创建Notification对象
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setTicker("公务车司机")
                .setContentIntent(pendingIntent)
                .setContentTitle("公务车司机服务中")
                .setAutoCancel(true)
                .setContentText("欢迎使用")
                .setWhen(System.currentTimeMillis());

        Notification notification = builder.build();
        // Uses the start id as the notification id, as LocalService does.
        startForeground(startId, notification);
        //返回值表示重启的模式
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the binding made in onStartCommand so the connection does not outlive this
        // service.
        unbindService(connection);
        stopSelf();
    }

    class RemoteConnectionStub extends RemoteConnection.Stub {
        @Override
        public String getProcessName() throws RemoteException {
            // Returns the same string as LocalService's stub.
            return "LocalService";
        }
    }

    class RemoteServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.i(TAG, "建立连接成功！RemoteService" );
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.i(TAG, "LocalService服务被干掉了~~~~断开连接！");
            // Starting LocalService before rebinding keeps it running independently of the
            // binding, which alone would end with this service.
            RemoteService.this.startService(new Intent(RemoteService.this, LocalService.class));
            //马上绑定好，建立连接
            RemoteService.this.bindService(new Intent(RemoteService.this, LocalService.class), connection, Context.BIND_IMPORTANT);
        }
    }
}
