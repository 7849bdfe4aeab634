/*
 * Stand-in for the Qihoo update library's crash report uploader. There is no 360 report server and
 * MyCrashHandler writes no files, so there is nothing to post or cancel.
 */
package com.qihoo.appstore.crash;

import android.content.Context;

public class CrashReportManager {

    public CrashReportManager(Context context) {
    }

    public void postCrashFile() {
    }

    public void cancel() {
    }
}
