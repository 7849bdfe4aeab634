/*
 * Polls login state every nextRefreshDelay milliseconds (10000 by default): when ForSDk.loginflag
 * is 1 it broadcasts "action_on_line", and otherwise it calls ForSDk.login if the network is up.
 * Each poll runs on a new thread and reschedules itself through the handler. The static onlyTaskid
 * lets only the most recently started instance keep polling; stop() clears it, and the chain ends
 * at the next tick.
 */
package com.android.bbx.driver.net.task;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.android.bbx.driver.ForSDk;
import com.android.bbx.driver.interfaces.comm.CommValues;
import com.android.bbx.driver.interfaces.comm.HttpComm;
import com.dranevo.androidapi.util.SystemUtil;

import java.util.Random;
import java.util.TimerTask;

public class DriverSdkLoginTask implements CommValues, HttpComm {
    public static long onlyTaskid;
    public Handler handler = new Handler();
    public long nextRefreshDelay = 10000;
    /**
     * The TimerTask serves here only as a Runnable: it is posted to the handler and never
     * scheduled on a Timer.
     */
    private TimerTask pollTask = new TimerTask() {
        public void run() {
            if (onlyTaskid == taskId) {
                new GetSdkLoginTask().start();
            }
        }
    };

    public long taskId = new Random().nextInt();
    public Context context;

    public DriverSdkLoginTask(Context context) {
        this.context = context;
    }

    public class GetSdkLoginTask extends Thread {
        public void run() {
            super.run();
            try {
                if (ForSDk.loginflag == 1) {
                    context.sendBroadcast(new Intent("action_on_line"));
                } else {
                    if (SystemUtil.getNetworkStatus(context)) {
                        ForSDk.login(context);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The post sits outside the try, so polling is rescheduled even after an exception.
            handler.postDelayed(pollTask, nextRefreshDelay);
        }
    }

    public void start() {
        onlyTaskid = taskId;
        handler.post(pollTask);
    }

    public static void stop() {
        onlyTaskid = 0;
    }

}
