/*
 * Stand-in for an internal class of the Baidu navigation SDK, present only so that the in-tree
 * com/baidu/navisdk/NaviSdkFacade.java (a copy of the SDK's host bridge) compiles;
 * nothing to initialise.
 */
package com.baidu.navisdk.util.common;

import android.content.Context;

public class CommonInitializer {

    public static void init(Context context) {
    }
}
