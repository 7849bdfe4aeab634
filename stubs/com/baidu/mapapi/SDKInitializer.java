/*
 * Stand-in for the Baidu map SDK's SDKInitializer (the real SDK is a vendor jar with native
 * libraries). initialize keeps the application context, which BitmapDescriptorFactory uses to
 * decode the app's drawables.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static Context appContext;

    public static void initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Context given to initialize, or null before it; used inside this stand-in only. */
    public static Context getContext() {
        return appContext;
    }
}
