/*
 * Catches uncaught exceptions for the whole process. init stores the context and the previous
 * default handler, then installs this singleton in its place. When a thread dies, handleException
 * appends the stack trace and each declared Build field to crashInfo and logs it; in debug builds
 * it may also append it to a per-day file. Then every activity in BaseActivity.activityList is
 * finished, the optional OnCatch callback runs and the process is killed. init must run first,
 * since handleException and saveCrashLog read context.
 */
package com.android.bbx.driver.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.android.bbx.driver.BaseActivity;
import com.dranevo.androidapi.util.DebugUtil;
import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.androidapi.util.ToastUtil;
import com.dranevo.api.util.LogUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;

/**
 * java 异常收集 crash error
 * <p>
 * (单例用于获取信息)
 */
public class MyCrashHandler implements Thread.UncaughtExceptionHandler {

    public static final String TAG = "CrashHandler";
    /**
     * Created lazily without locking; after the first call, getInstance returns the same object.
     */
    private static MyCrashHandler instance;
    private Context context;
    private Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * Appended to by handleException and collectCrashDeviceInfo; nothing here resets it.
     */
    private String crashInfo = "";
    /**
     * Ends up as the trace text before its first ':', or empty when the trace has no ':'.
     */
    private String exceptionName = "";
    OnCatch catchListener;

    private MyCrashHandler() {
    }

    /**
     * 单例
     * @return
     */
    public static MyCrashHandler getInstance() {
        if (instance == null) {
            instance = new MyCrashHandler();
        }
        return instance;
    }

    /**
     * 注册为默认的未捕获异常处理器
     */
    public void init(Context context) {
        this.context = context;
        // 获取默认未捕获异常的处理器 uncaughtException
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        // 设置crash的捕获
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * 注册为默认的未捕获异常处理器，并设置错误回调
     */
    public void init(Context context, OnCatch onCatch) {
        // The listener runs after activities are finished and just before the process is killed.
        init(context);
        this.catchListener = onCatch;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // handleException always returns true, so defaultHandler is never called: every crash
        // finishes all activities, runs the exit clean-up and then ends the process.
        if (!handleException(e) && defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        } else {
            finishAllActivities();
        }
        if (catchListener != null) {
            catchListener.onError();
        }
        // The process is killed on every path, so nothing after this line runs.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * 关闭所有页面
     */
    private synchronized void finishAllActivities() {
        ToastUtil.cancelToast();
        // Each activity in the shared static list is finished by index; the list itself is not
        // cleared here.
        for (int i = 0; i < BaseActivity.activityList.size(); i++) {
            BaseActivity.activityList.get(i).finish();
        }
    }

    /**
     * crash 错误处理
     * handleException里面会进行两个动作：
     * (1):获取和了解崩溃的原因 Throwable;
     * (2):收集相关设备信息
     */
    private boolean handleException(Throwable ex) {
        //先检查异常是不是为空 有异常就有信息，所以为空的情况下是不执行collectCrashDeviceInfo
        if (ex == null) {
            // A null Throwable still counts as handled, so nothing is collected or logged for it.
            return true;
        }

        crashInfo += stackTraceOf(ex);

        // Device info is appended after the stack trace, so both the log and the saved file show
        // the trace first.
        collectCrashDeviceInfo(context);

        if (DebugUtil.isDebug) {
            // 出现异常 保存日志
            saveCrashLog();
        }
        LogUtils.debug(TimeUtil.getTime() + crashInfo);
        DebugUtil.printDebugInfo(crashInfo);
        Log.e("xxx", "-----------异常----：\n" + crashInfo);
        return true;
    }

    /**
     * 获取设备信息
     * 原因：相同的bug在不同的设备上出现的原因是设备的定制化的所致。
     * 所以有针对性的设备信息显得尤为重要
     */
    public void collectCrashDeviceInfo(Context ctx) {
        // java  getDeclaredFields反射机制
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                // get(null) reads a static field; a field that can't be read this way throws, and
                // the catch below logs it and moves on to the next field.
                crashInfo += "[" + field.getName() + ":" + field.get(null) + "]";

                if (DebugUtil.isDebug) {
                    Log.d(TAG, field.getName() + " : " + field.get(null));
                }
            } catch (Exception e) {
                Log.e(TAG, "Error while collect crash info", e);
            }
        }
    }

    /**
     * 获取具体的异常信息
     * StackTraceElement提供了打印时异常的文件名、行号等信息，通过这个信息，开发者就很容易定位bug
     */
    private String stackTraceOf(Throwable throwable) {
        //创建StringWriter对象
        StringWriter sw = new StringWriter();
        //创建printWriter对象
        PrintWriter pw = new PrintWriter(sw);
        //将捕获到的异常信息输出到pw这个里面
        throwable.printStackTrace(pw);
        //依次输出各层原因
        Throwable cause = throwable.getCause();
        // Throwable.printStackTrace already includes the Caused by chain, so each cause's trace is
        // written again here.
        while (cause != null) {
            cause.printStackTrace(pw);
            exceptionName = cause.toString();
            DebugUtil.printDebugInfo("FIND_ERROR_COUSE cause = " + exceptionName + "\\\\\\\\\\" + "end--cause");
            cause = cause.getCause();
        }
        //写入pw的数据转换为string
        String trace = sw.toString();
        //关闭流
        pw.close();

        //获取:的位置
        int i = 0;
        // Stops at the first ':'; for "java.lang.NullPointerException: x", i is 30 and the
        // substring below yields java.lang.NullPointerException.
        for (; i < trace.length(); i++) {
            if (trace.charAt(i) == ':') {
                DebugUtil.printDebugInfo("i = " + i);
                break;
            }
        }
        // 没有找到:时截取为空
        if (i >= trace.length()) {
            i = 0;
        }
        //截取关键的异常的名称
        //将字符串转存在exceptionName中
        exceptionName = trace.substring(0, i);
        return trace;
    }

    /**
     * 保存错误信息到文件中
     */
    private void saveCrashLog() {
        // A file is written only when a previous default handler existed and external storage is
        // mounted; otherwise the crash is only logged.
        if (defaultHandler != null && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            String path = SystemUtil.getSDCardPath() + "/" + context.getPackageName();
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();
                if (dir.exists()) {
                    System.out.println("mk success!");
                } else {
                    System.out.println("mk fail!");
                }
            }
            String time = TimeUtil.getCurTime("yyyy_MM_dd");

            DebugUtil.printDebugInfo("local full time = " + time);

            // The file is named from the yyyy_MM_dd pattern and opened in append mode, so crashes
            // on the same day build up in one file, each under a brand header.
            File file = new File(path + "/" + time + ".log");
            String content = "\n****" + Build.BRAND + "****\n" +
                    time + "-->[" + "\n" + crashInfo + "\n]";
            try {
                //追加写入
                FileWriter fw = new FileWriter(file, true);
                fw.write(content);
                fw.flush();
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 错误以后返回
     */
    public interface OnCatch {
        void onError();
    }
}
