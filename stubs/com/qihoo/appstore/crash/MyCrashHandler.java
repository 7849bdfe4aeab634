/*
 * Stand-in for the Qihoo update library's crash handler. It installs nothing, so the app's own
 * crash handler stays in charge.
 */
package com.qihoo.appstore.crash;

import android.content.Context;

public class MyCrashHandler {

    private static final MyCrashHandler INSTANCE = new MyCrashHandler();

    public static MyCrashHandler getInstance() {
        return INSTANCE;
    }

    public void register(Context context) {
    }
}
