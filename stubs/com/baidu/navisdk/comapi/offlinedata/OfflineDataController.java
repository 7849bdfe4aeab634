/*
 * Stand-in for an internal class of the Baidu navigation SDK, present only so that the in-tree
 * com/baidu/navisdk/NaviSdkFacade.java (a copy of the SDK's host bridge) compiles;
 * keeps the offline-data switch.
 */
package com.baidu.navisdk.comapi.offlinedata;

public class OfflineDataController {

    private static final OfflineDataController INSTANCE = new OfflineDataController();
    private boolean enabled;

    public static OfflineDataController getInstance() {
        return INSTANCE;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
