/*
 * Stand-in for an internal class of the Baidu navigation SDK, present only so that the in-tree
 * com/baidu/navisdk/NaviSdkFacade.java (a copy of the SDK's host bridge) compiles;
 * collects nothing.
 */
package com.baidu.navisdk.comapi.statistics;

public class StatisticsCollector {

    private static final StatisticsCollector INSTANCE = new StatisticsCollector();

    public static StatisticsCollector getInstance() {
        return INSTANCE;
    }

    public void stop() {
    }

    public void clear() {
    }
}
