/*
 * Stand-in for an internal class of the Baidu navigation SDK, present only so that the in-tree
 * com/baidu/navisdk/NaviSdkFacade.java (a copy of the SDK's host bridge) compiles;
 * holds no resources.
 */
package com.baidu.navisdk.util.common;

public class CommonResourceManager {

    private static final CommonResourceManager INSTANCE = new CommonResourceManager();

    public static CommonResourceManager getInstance() {
        return INSTANCE;
    }

    public void release() {
    }
}
