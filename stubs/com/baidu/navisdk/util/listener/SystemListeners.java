/*
 * Stand-in for an internal class of the Baidu navigation SDK, present only so that the in-tree
 * com/baidu/navisdk/NaviSdkFacade.java (a copy of the SDK's host bridge) compiles;
 * there are no system listeners to register.
 */
package com.baidu.navisdk.util.listener;

import android.content.Context;

public class SystemListeners {

    public static void register(Context context) {
    }

    public static void unregister() {
    }
}
