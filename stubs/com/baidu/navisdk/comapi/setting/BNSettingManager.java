/*
 * Stand-in for an internal class of the Baidu navigation SDK, present only so that the in-tree
 * com/baidu/navisdk/NaviSdkFacade.java (a copy of the SDK's host bridge) compiles;
 * keeps the default route preference in memory; there is no locally stored plate number.
 */
package com.baidu.navisdk.comapi.setting;

import android.content.Context;

public class BNSettingManager {

    private static int defaultRouteSort = 1;

    public static String getPlateFromLocal(Context context) {
        return "";
    }

    public static int getDefaultRouteSort() {
        return defaultRouteSort;
    }

    public static void setDefaultRouteSort(int value) {
        defaultRouteSort = value;
    }
}
