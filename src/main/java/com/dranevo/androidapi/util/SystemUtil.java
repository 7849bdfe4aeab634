/*
 * Collects device and app facts through Android system services, the package manager, sysfs and
 * java.net, each in its own static method with no shared state. Most methods catch every exception
 * and return a fallback (false, "" or null) instead of throwing, so callers must read those values
 * as "unknown" rather than as real answers. The three MAC lookups use different sources, can
 * disagree, and none falls back to another.
 */
package com.dranevo.androidapi.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.FileReader;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

/**
 * Device and app facts: network state, version, storage path, MAC addresses, manifest meta-data.
 */
public class SystemUtil {

    public static boolean getNetworkStatus(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            // getActiveNetworkInfo returns null when there is no default network; a null service,
            // a missing permission or any other exception also ends as false.
            return info != null && info.isConnected();
        } catch (Exception e) {
            return false;
        }
    }

    public static String getAppVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName can be left unset in the manifest, so null maps to "", the same value a
            // failed lookup gives.
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getAppPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getSDCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * True when an activity of className is the top or the root of one of this app's tasks.
     */
    @SuppressWarnings("deprecation")
    public static boolean isActRunning(Context context, String className) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Asks for at most 100 tasks and checks each task's top activity, then its base
            // activity, by exact equality on the fully qualified class name. A null className
            // throws once a task has a non-null activity, and the catch turns that into false.
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(100);
            for (ActivityManager.RunningTaskInfo task : tasks) {
                if ((task.topActivity != null && className.equals(task.topActivity.getClassName()))
                        || (task.baseActivity != null && className.equals(task.baseActivity.getClassName()))) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The Wi-Fi MAC address the system reports; "" when unavailable.
     */
    public static String getMac(Context context) {
        try {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            String mac = wm.getConnectionInfo().getMacAddress();
            return mac == null ? "" : mac;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The wlan0 MAC address read from sysfs; "" when unavailable.
     */
    public static String getMac() {
        try {
            BufferedReader reader = new BufferedReader(new FileReader("/sys/class/net/wlan0/address"));
            String mac = reader.readLine();
            reader.close();
            // trim removes whitespace such as a trailing newline; an empty file makes readLine
            // return null and a missing file throws, and both end as "".
            return mac == null ? "" : mac.trim();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The first hardware address among the network interfaces, as aa:bb:..; "" when none.
     */
    public static String getLocalMacAddress() {
        try {
            // Interfaces are visited in the order the system lists them, and the first one with a
            // non-empty hardware address wins; a failed lookup lands in the catch and returns "".
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] addr = ni.getHardwareAddress();
                if (addr == null || addr.length == 0) {
                    continue;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : addr) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    // %02X prints a signed byte as its unsigned value in two uppercase hex digits,
                    // so the bytes 0x0A and -1 give "0A:FF".
                    sb.append(String.format("%02X", b));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * A manifest <meta-data> value of the application, as text; null when absent.
     */
    public static String getMetaValue(Context context, String key) {
        try {
            // Without GET_META_DATA, metaData is not filled in; String.valueOf turns values that
            // are not strings, such as an integer 5, into "5".
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            if (ai.metaData != null && ai.metaData.get(key) != null) {
                return String.valueOf(ai.metaData.get(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
