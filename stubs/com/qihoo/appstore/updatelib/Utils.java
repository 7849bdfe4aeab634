/*
 * Stand-in for the Qihoo update library's Utils: package checks, the 360 app store's update page,
 * the temporary download file and the apk installer. There is no 360 update server here, so there
 * is no check address (null).
 */
package com.qihoo.appstore.updatelib;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;

class Utils {

    private static final String APP_STORE_PACKAGE = "com.qihoo.appstore";

    static void startAppStoreToUpdate(Context context, AppInfo info, String packageName, boolean autoDownload) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            intent.setPackage(APP_STORE_PACKAGE);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (RuntimeException e) {
            // the app store is not there
        }
    }

    /** True when the installed app already has the version the info describes. */
    static boolean isMyNewVersion(Context context, AppInfo info) {
        PackageInfo mine = packageInfo(context, context.getPackageName());
        return mine != null && info != null && info.versioName != null && info.versioName.equals(mine.versionName);
    }

    /** True when packageName is this app and versionCode is newer than the installed one. */
    static boolean isMyNewPackage(Context context, String packageName, int versionCode) {
        PackageInfo mine = packageInfo(context, context.getPackageName());
        return mine != null && context.getPackageName().equals(packageName) && versionCode > mine.versionCode;
    }

    static String getCheckUpdateUrl(Context context, String packageName) {
        return null;
    }

    static String getUpdateTempFile(Context context, String url) {
        return new File(context.getCacheDir(), "update_" + Integer.toHexString(String.valueOf(url).hashCode()) + ".tmp").getPath();
    }

    static void installApk(Context context, String path) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (RuntimeException e) {
            // no installer can open it
        }
    }

    static boolean isPackageInstalled(Context context, String packageName) {
        return packageInfo(context, packageName) != null;
    }

    private static PackageInfo packageInfo(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
