/*
 * Stand-in for an internal class of the Baidu navigation SDK, present only so that the in-tree
 * com/baidu/navisdk/NaviSdkFacade.java (a copy of the SDK's host bridge) compiles;
 * core log lines go to logcat.
 */
package com.baidu.navisdk.debug;

import android.util.Log;

public class SDKDebugFileUtil {

    private static final SDKDebugFileUtil INSTANCE = new SDKDebugFileUtil();

    public static SDKDebugFileUtil getInstance() {
        return INSTANCE;
    }

    public void addCoreLog(String tag, String message) {
        Log.d("SDKDebugFileUtil", tag + message);
    }
}
