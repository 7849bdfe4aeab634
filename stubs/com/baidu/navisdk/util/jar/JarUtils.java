/*
 * Stand-in for an internal class of the Baidu navigation SDK, present only so that the in-tree
 * com/baidu/navisdk/NaviSdkFacade.java (a copy of the SDK's host bridge) compiles;
 * names the asset a jar-packaged SDK would ship and remembers whether it was found.
 */
package com.baidu.navisdk.util.jar;

import android.content.Context;

public class JarUtils {

    private static boolean asJar;

    public static String getJarName() {
        return "BaiduNaviSDK.jar";
    }

    public static void setAsJar(Context context) {
        asJar = true;
    }
}
