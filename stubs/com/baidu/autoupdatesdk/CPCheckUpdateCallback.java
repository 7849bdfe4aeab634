/*
 * Stand-in for the Baidu auto-update SDK's CPCheckUpdateCallback: the answer of an update check;
 * both arguments null means the installed version is the newest.
 */
package com.baidu.autoupdatesdk;

public interface CPCheckUpdateCallback {
    void onCheckUpdateCallback(AppUpdateInfo updateInfo, AppUpdateInfoForInstall infoForInstall);
}
