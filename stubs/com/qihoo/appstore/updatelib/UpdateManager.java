/*
 * Stand-in for the Qihoo 360 app-store update library's UpdateManager (360's update server is not
 * reachable here). checkUpdate answers on the main looper with hasUpdate = true and an
 * "UpdateInfo" AppInfo whose isNewVersion is false, i.e. "this is the newest version".
 */
package com.qihoo.appstore.updatelib;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class UpdateManager {

    public interface CheckUpdateListener {
        void onResult(boolean hasUpdate, Bundle updateInfo);
    }

    private static final String APP_STORE_PACKAGE = "com.qihoo.appstore";

    private static boolean debug;
    private static int testMode;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void setTestMode(int mode) {
        testMode = mode;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static boolean isAppStoreInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(APP_STORE_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void checkUpdate(Context context, boolean notification, boolean autoShowDialog, String packageName,
            final CheckUpdateListener listener) {
        if (listener == null) {
            return;
        }
        AppInfo info = new AppInfo();
        info.packageName = packageName;
        info.isNewVersion = false;
        final Bundle bundle = new Bundle();
        bundle.putParcelable("UpdateInfo", info);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(true, bundle);
            }
        });
    }
}
