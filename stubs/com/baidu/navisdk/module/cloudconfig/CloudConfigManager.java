/*
 * Stand-in for an internal class of the Baidu navigation SDK, present only so that the in-tree
 * com/baidu/navisdk/NaviSdkFacade.java (a copy of the SDK's host bridge) compiles;
 * there is no cloud configuration, so every switch is off.
 */
package com.baidu.navisdk.module.cloudconfig;

public class CloudConfigManager {

    private static final CloudConfigManager INSTANCE = new CloudConfigManager();

    public final Config config = new Config();

    public static CloudConfigManager getInstance() {
        return INSTANCE;
    }

    public static class Config {
        public boolean hwMmEnabled;
    }
}
