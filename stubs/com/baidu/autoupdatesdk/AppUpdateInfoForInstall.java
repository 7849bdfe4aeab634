/*
 * Stand-in for the Baidu auto-update SDK's AppUpdateInfoForInstall: a newer version already
 * downloaded to installPath (the stand-in never has one).
 */
package com.baidu.autoupdatesdk;

public class AppUpdateInfoForInstall {

    private final String appChangeLog;
    private final String installPath;

    AppUpdateInfoForInstall(String appChangeLog, String installPath) {
        this.appChangeLog = appChangeLog;
        this.installPath = installPath;
    }

    public String getAppChangeLog() {
        return appChangeLog;
    }

    public String getInstallPath() {
        return installPath;
    }
}
