/*
 * Stand-in for the Baidu trace SDK's OnTraceListener: results of starting/stopping the trace
 * service and the gathering of positions (status 0 is success).
 */
package com.baidu.trace.model;

public interface OnTraceListener {
    void onBindServiceCallback(int status, String message);

    void onStartTraceCallback(int status, String message);

    void onStopTraceCallback(int status, String message);

    void onStartGatherCallback(int status, String message);

    void onStopGatherCallback(int status, String message);

    void onPushCallback(byte messageType, PushMessage message);

    void onInitBOSCallback(int status, String message);
}
