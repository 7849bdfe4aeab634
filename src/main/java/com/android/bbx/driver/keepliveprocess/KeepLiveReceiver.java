/*
 * Receives broadcasts and returns from onReceive without acting on the intent.
 */
package com.android.bbx.driver.keepliveprocess;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class KeepLiveReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

}
