/*
 * Keeps one process-wide manager that starts KeepLiveActivity from the application context and
 * later finishes whichever activity registered itself through setKeepLiveActivity. The activity is
 * held only weakly, so finishKeepLiveActivity acts only if registration came first and that
 * instance is still alive.
 */
package com.android.bbx.driver.keepliveprocess;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.lang.ref.WeakReference;

public class KeepLiveActivityManager {
    private static KeepLiveActivityManager instance;
    private Context appContext;
    private WeakReference<Activity> activityRef;

    private KeepLiveActivityManager(Context appContext) {
        this.appContext = appContext;
    }

    public static KeepLiveActivityManager getInstance(Context context) {
        if (instance == null) {
            // The application context is stored rather than the caller's, so the manager holds no
            // activity; context arguments to later calls are ignored.
            instance = new KeepLiveActivityManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * 注册保活Activity
     */
    public void setKeepLiveActivity(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }


    /**
     * 开启保活Activity
     */
    public void startKeepLiveActivity() {
        Intent intent = new Intent(appContext, KeepLiveActivity.class);
        // An application context has no task of its own, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appContext.startActivity(intent);
    }


    /**
     * 结束保活Activity
     */
    public void finishKeepLiveActivity() {
        if (activityRef != null && activityRef.get() != null) {
            activityRef.get().finish();
        }
    }
}
