/*
 * Stand-in for an internal class of the Baidu navigation SDK, present only so that the in-tree
 * com/baidu/navisdk/NaviSdkFacade.java (a copy of the SDK's host bridge) compiles;
 * notifies nobody.
 */
package com.baidu.navisdk.comapi.statistics;

public class StatisticsNotifier {

    public static void notifyChange() {
    }
}
