/*
 * Thin wrappers over android.util.Log that write error-level messages under three fixed tags.
 */
package com.android.bbx.driver.util;

import android.util.Log;

public class Logs {
    private static final String logTag = "ServiceCar_Android_lbb";

    /**
     * 错误提示
     * @param message - 需要打印的错误信息
     */
    public static void e(String message) {
        Log.e("lbb", message);
    }

    /**
     * 错误提示 + 代码当前位置信息
     * @param message  - 需要打印的错误信息
     */
    public static void e1(String message) {
        // Frame 1 is the method that called e1; when reached through e(), that frame is e itself.
        StackTraceElement codeVIewItem = (new Exception()).getStackTrace()[1];
        String logMsg = message + "函数名："+ codeVIewItem.getMethodName() +"行数：" +codeVIewItem.getLineNumber();
        Log.e("lbb_", logMsg);
    }

    /**
     * 错误提示 + 代码当前位置信息
     */
    public static void e() {
        e1("");
    }

    /**
     * 错误提示，使用统一的日志标签
     * @param message - 需要打印的错误信息
     */
    public static void logError(String message) {
        Log.e(logTag, message);
    }
}
