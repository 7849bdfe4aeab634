/*
 * Stand-in for an internal class of the Baidu navigation SDK, present only so that the in-tree
 * com/baidu/navisdk/NaviSdkFacade.java (a copy of the SDK's host bridge) compiles;
 * checks no data.
 */
package com.baidu.navisdk.util.statistic.datacheck;

public class DataCheckManager {

    private static final DataCheckManager INSTANCE = new DataCheckManager();

    public static DataCheckManager getInstance() {
        return INSTANCE;
    }

    public void release() {
    }
}
