package com.dranevo.api.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dranevo.api.sdk.net.task.LogTask;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Logging: logcat output while isDebug is on, and debug lines kept in the app's log file
 * (dir/log/<dir name>_logs, set up by initConfig) for upload by LogTask.
 */
public class LogUtils {
    /**
     * Only logcat d output depends on this. debug() still appends to the file when it is false.
     */
    public static boolean isDebug = false;
    private static final String TAG = "LogUtils";
    private static File logFile;

    /**
     * Creates dir and its log folder and sets the log file.
     */
    public static void initConfig(Context context, String dir) {
        File root = new File(dir);
        File logDir = new File(root, "log");
        // A failed mkdirs is only logged. logFile is still set, and debug() skips writing while
        // the folder is missing.
        if (!logDir.exists() && !logDir.mkdirs()) {
            Log.e(TAG, "cannot create " + logDir);
        }
        // The name comes from the last element of dir. For example, dir "x/app" gives
        // "x/app/log/app_logs".
        logFile = new File(logDir, root.getName() + "_logs");
    }

    public static void d(String tag, String msg) {
        if (isDebug) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * Appends msg, time-stamped, to the log file.
     */
    public static void debug(String msg) {
        d(TAG, msg);
        // The static is read once, so the check and the write use the same file even if initConfig
        // runs meanwhile.
        File file = logFile;
        if (file == null || file.getParentFile() == null || !file.getParentFile().exists()) {
            return;
        }
        // The lock keeps appends from different threads from interleaving. A new SimpleDateFormat
        // is made per call because the class is not thread-safe.
        synchronized (LogUtils.class) {
            try {
                FileWriter fw = new FileWriter(file, true);
                fw.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date())
                        + " " + msg + "\n");
                fw.close();
            } catch (Exception e) {
                Log.e(TAG, "log write failed", e);
            }
        }
    }

    /**
     * Starts uploading the log file at path for uid. LogTask makes its retry Handler on the thread
     * that builds it, so it is built on the main looper (the caller may be a crashed worker thread).
     */
    public static void uploadLog(final Context context, final String uid, final String path) {
        // post returns at once. The upload starts only when the main looper runs the runnable.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                new LogTask(context, uid, path).start();
            }
        });
    }
}
