/*
 * Stand-in for the Qihoo update library's MultiIntentService: a Service that hands each start
 * intent to onHandleIntent on its own worker thread and stops once every intent is handled.
 */
package com.qihoo.appstore.updatelib;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

abstract class MultiIntentService extends Service {

    private final String name;
    private int running;

    MultiIntentService(String name) {
        this.name = name;
    }

    protected abstract void onHandleIntent(Intent intent);

    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {
        synchronized (this) {
            running++;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (intent != null) {
                        onHandleIntent(intent);
                    }
                } finally {
                    synchronized (MultiIntentService.this) {
                        running--;
                        if (running == 0) {
                            stopSelf();
                        }
                    }
                }
            }
        }, name).start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
