/*
 * Stand-in for the older Baidu navigation API (BaiduNaviManager.launchNavigator). It shares the
 * engine state and route checks of BaiduNaviManagerFactory: a valid route (two or more real
 * points) calls onJumpToNavigator on the main looper, otherwise onRoutePlanFailed.
 */
package com.baidu.navisdk.adapter;

import android.app.Activity;

import java.util.List;

public class BaiduNaviManager {

    public interface RoutePlanListener {
        void onJumpToNavigator();

        void onRoutePlanFailed();
    }

    private static final BaiduNaviManager INSTANCE = new BaiduNaviManager();

    public static BaiduNaviManager getInstance() {
        return INSTANCE;
    }

    public static boolean isNaviInited() {
        return BaiduNaviManagerFactory.getBaiduNaviManager().isInited();
    }

    public boolean launchNavigator(Activity activity, List<BNRoutePlanNode> nodes, int preference, boolean realNavi,
            final RoutePlanListener listener) {
        // preference and realNavi are ignored here. The SDK plans the route by the given
        // preference.
        final boolean ok = isNaviInited() && BaiduNaviManagerFactory.planRoute(nodes);
        if (listener != null) {
            BaiduNaviManagerFactory.postToMain(new Runnable() {
                @Override
                public void run() {
                    if (ok) {
                        listener.onJumpToNavigator();
                    } else {
                        listener.onRoutePlanFailed();
                    }
                }
            });
        }
        return ok;
    }
}
