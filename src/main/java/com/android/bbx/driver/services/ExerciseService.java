/*
 * Keeps a periodic wake-up running. A Timer fires HeartbeatTask 2 seconds after creation and then
 * every 90 seconds. The task posts message 1 to WakeHandler, which calls
 * BaseApplication.wakeUpAndUnlock1 with the service as context, on the thread that created the
 * handler in onCreate rather than the timer thread. Starts register a receiver for the wakelock
 * action, and onDestroy stops the timer, the task and any pending messages.
 */
package com.android.bbx.driver.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;

import com.android.bbx.driver.BaseApplication;
import com.dranevo.api.util.LogUtils;

import java.util.Timer;
import java.util.TimerTask;

public class ExerciseService extends Service {
    private HeartbeatTask heartbeatTask;
    Context serviceContext;
    Timer timer = new Timer();

    private WakeHandler wakeHandler;

    public String TAG = "exxxx";

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (heartbeatTask == null) {
            heartbeatTask = new HeartbeatTask();
        }
        // Scheduled before wakeHandler exists; HeartbeatTask's null check covers a run that
        // happens before the handler is assigned.
        timer.schedule(heartbeatTask, 2 * 1000, 90 * 1000);
        Log.e(TAG, "onCreate: 服务启动");

        serviceContext = this;

        if (wakeHandler == null) {
            wakeHandler = new WakeHandler();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // 0 is the value of START_STICKY_COMPATIBILITY.
        return 0;
    }

    @Override
    public void onStart(Intent intent, int startId) {
        // The default onStartCommand calls onStart, so this registration runs on every start
        // command.
        IntentFilter filter = new IntentFilter("com.dranevo.taxi.wakelock");
        filter.setPriority(Integer.MAX_VALUE); //设置优先级
        ServiceReceiver serviceReceiver = new ServiceReceiver();  //用于接收广播
        this.registerReceiver(serviceReceiver, filter);
        super.onStart(intent, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            // A cancelled Timer cannot schedule again, so the field is cleared.
            timer.cancel();
            timer = null;
        }
        if (heartbeatTask != null) {
            heartbeatTask.cancel();
            heartbeatTask = null;
        }
        if (wakeHandler != null) {
            // A null token removes every pending message, so no wake-up runs after destruction.
            wakeHandler.removeCallbacksAndMessages(null);
            wakeHandler = null;
        }
    }

    class HeartbeatTask extends TimerTask {
        @Override
        public void run() {
            // Message 1 is the only value WakeHandler acts on.
            if (wakeHandler != null)
                wakeHandler.sendEmptyMessage(1);
        }
    }

    class WakeHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                LogUtils.e(TAG, "handleMessage: 服务运行");
                BaseApplication.wakeUpAndUnlock1(serviceContext);
            }
        }
    }

}
