/*
 * Receives the broadcast sent by GMsgListener, wraps its "msg" extra in a GMsg and hands it to
 * SDK.ins.publisher, which passes it on to each registered Observer.
 */
package com.dranevo.api.gclient;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dranevo.api.sdk.Config;
import com.dranevo.api.sdk.SDK;

public class GMsgBroadcastReceiver extends BroadcastReceiver {
    /**
     * GMsgListener also uses this as the broadcast action, so sender and receiver always match.
     */
    public static final String TAG = "G_CLIENT_MSG" + Config.APP_STYPE + Config.getInstance().APP_PLATFORM;

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            intent.getAction();
            String msg = intent.getStringExtra("msg");
            GMsg g = new GMsg(msg);
            SDK.ins.publisher.publish(g);
        } catch (Exception e) {}
    };
}
