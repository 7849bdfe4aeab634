/*
 * Turns each raw string from the com.gim listener callback into a broadcast limited to this app's
 * package. The string goes in the "msg" extra, with GMsgBroadcastReceiver.TAG as the action.
 */
package com.dranevo.api.gclient;

import android.content.Context;
import android.content.Intent;

import com.gim.listener;

public class GMsgListener implements listener {
    private Context mContext;

    public GMsgListener(Context context) {
        mContext = context;
    }

    @Override
    public void handleMessage(String msg) {
        android.content.Intent i = new Intent();
        i.setAction(GMsgBroadcastReceiver.TAG);
        i.setPackage(mContext.getPackageName());
        i.putExtra("msg", msg);
        mContext.sendBroadcast(i);
    }

}
