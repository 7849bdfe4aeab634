/*
 * Starts ExerciseService on every broadcast this receiver gets, without checking the intent's
 * action.
 */
package com.android.bbx.driver.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class ServiceReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("启动", "唤醒屏幕");
        context.startService(new Intent(context, ExerciseService.class));
    }

}
