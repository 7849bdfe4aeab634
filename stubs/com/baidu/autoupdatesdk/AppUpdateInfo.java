/*
 * Stand-in for the Baidu auto-update SDK's AppUpdateInfo: a newer version offered for download
 * (the stand-in never offers one).
 */
package com.baidu.autoupdatesdk;

public class AppUpdateInfo {

    private final String appChangeLog;

    AppUpdateInfo(String appChangeLog) {
        this.appChangeLog = appChangeLog;
    }

    public String getAppChangeLog() {
        return appChangeLog;
    }
}
