/*
 * Stand-in for the Qihoo update library's NotificationHelper: the update notifications are written
 * to the log instead of the status bar.
 */
package com.qihoo.appstore.updatelib;

import android.content.Context;
import android.util.Log;

import java.io.File;

class NotificationHelper {

    private static final String TAG = "QihooUpdate";

    static void notifyNewUpdate(Context context, AppInfo info) {
        Log.i(TAG, "new version " + (info != null ? info.versioName : null));
    }

    static void notifyDownloadProgress(Context context, String title, long progress, long max) {
        Log.i(TAG, title + " " + progress + "/" + max);
    }

    static void notifyDownloadComplete(Context context, DownloadInfo info, File file) {
        Log.i(TAG, "download finished: " + file);
    }
}
