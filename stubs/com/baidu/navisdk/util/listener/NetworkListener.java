/*
 * Stand-in for an internal class of the Baidu navigation SDK, present only so that the in-tree
 * com/baidu/navisdk/NaviSdkFacade.java (a copy of the SDK's host bridge) compiles;
 * a receiver for network changes that does nothing with them.
 */
package com.baidu.navisdk.util.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetworkListener extends BroadcastReceiver {

    public NetworkListener(boolean notifyOnRegister) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
