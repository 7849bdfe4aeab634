/*
 * Stand-in for the Baidu navigation SDK's BaiduNaviManagerFactory and the managers it hands out.
 * There is no navigation engine: init reports start, auth OK and success; route planning checks
 * the nodes (two or more, none null, each a real position) and posts 1000, 1002 and 8000 to the
 * caller's handler, or 1003; the guidance manager gives the hosting activity a plain text view
 * describing the planned route and reports onNaviGuideEnd when the user backs out or navigation
 * is quit. Callbacks run on the main looper.
 */
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class BaiduNaviManagerFactory {

    static void postToMain(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** Nodes of the last route planned successfully, shown by the guidance view. */
    private static List<BNRoutePlanNode> lastRoute = new ArrayList<BNRoutePlanNode>();

    private static final NaviManager NAVI_MANAGER = new NaviManager();
    private static final RoutePlanManager ROUTE_PLAN_MANAGER = new RoutePlanManager();
    private static final RouteGuideManager ROUTE_GUIDE_MANAGER = new RouteGuideManager();
    private static final TTSManager TTS_MANAGER = new TTSManager();

    public static IBaiduNaviManager getBaiduNaviManager() {
        return NAVI_MANAGER;
    }

    public static IBNRoutePlanManager getRoutePlanManager() {
        return ROUTE_PLAN_MANAGER;
    }

    public static IBNRouteGuideManager getRouteGuideManager() {
        return ROUTE_GUIDE_MANAGER;
    }

    public static IBNTTSManager getTTSManager() {
        return TTS_MANAGER;
    }

    /** Checks the nodes and, when they make a route, keeps them as the current route. */
    static synchronized boolean planRoute(List<BNRoutePlanNode> nodes) {
        if (nodes == null || nodes.size() < 2) {
            return false;
        }
        for (BNRoutePlanNode node : nodes) {
            if (node == null || !node.isValidPoint()) {
                return false;
            }
        }
        lastRoute = new ArrayList<BNRoutePlanNode>(nodes);
        return true;
    }

    private static synchronized String describeRoute() {
        if (lastRoute.isEmpty()) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        for (BNRoutePlanNode node : lastRoute) {
            if (text.length() > 0) {
                text.append(" → ");
            }
            text.append(node.name != null && node.name.length() > 0 ? node.name
                    : node.latitude + "," + node.longitude);
        }
        return text.toString();
    }

    private static synchronized void replaceEndNode(BNRoutePlanNode endNode) {
        if (endNode != null && !lastRoute.isEmpty()) {
            lastRoute.set(lastRoute.size() - 1, endNode);
        }
    }

    private static class NaviManager implements IBaiduNaviManager {

        private volatile boolean inited;

        @Override
        public boolean isInited() {
            return inited;
        }

        /**
         * Ignores the activity and both paths and never calls initFailed. Auth always reports
         * status 0 and init always succeeds on the main looper, whereas the SDK checks the app's
         * key and can fail.
         */
        @Override
        public void init(Activity activity, String sdcardRootPath, String appFolderName, final INaviInitListener listener) {
            postToMain(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.initStart();
                        listener.onAuthResult(0, "success");
                    }
                    inited = true;
                    if (listener != null) {
                        listener.initSuccess();
                    }
                }
            });
        }
    }

    private static class RoutePlanManager implements IBNRoutePlanManager {

        /**
         * Preference and extras are ignored and no road route is searched. Only planRoute's node
         * checks decide success, and every message is sent at once from the calling thread, unlike
         * the SDK, which plans the route in its engine.
         */
        @Override
        public void routeplanToNavi(List<BNRoutePlanNode> nodes, int preference, Bundle extras, Handler handler) {
            if (handler == null) {
                return;
            }
            handler.sendEmptyMessage(MSG_NAVI_ROUTE_PLAN_START);
            if (NAVI_MANAGER.isInited() && planRoute(nodes)) {
                handler.sendEmptyMessage(MSG_NAVI_ROUTE_PLAN_SUCCESS);
                handler.sendEmptyMessage(MSG_NAVI_READY);
            } else {
                handler.sendEmptyMessage(MSG_NAVI_ROUTE_PLAN_FAILED);
            }
        }
    }

    private static class RouteGuideManager implements IBNRouteGuideManager {

        private OnNavigationListener navigationListener;
        private IRouteGuideEventListener eventListener;
        private TextView view;

        @Override
        public View onCreate(Activity activity, OnNavigationListener listener) {
            navigationListener = listener;
            view = new TextView(activity);
            view.setGravity(Gravity.CENTER);
            view.setText(describeRoute());
            return view;
        }

        @Override
        public void setRouteGuideEventListener(IRouteGuideEventListener listener) {
            eventListener = listener;
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onResume() {
        }

        @Override
        public void onPause() {
        }

        @Override
        public void onStop() {
        }

        @Override
        public void onDestroy(boolean isNaviEnd) {
            navigationListener = null;
            eventListener = null;
            view = null;
        }

        @Override
        public void onBackPressed(boolean isLandscape, boolean showDialog) {
            endGuide();
        }

        @Override
        public void onConfigurationChanged(Configuration newConfig) {
        }

        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
            return false;
        }

        @Override
        public void resetEndNodeInNavi(BNRoutePlanNode endNode) {
            replaceEndNode(endNode);
            if (view != null) {
                view.setText(describeRoute());
            }
        }

        @Override
        public void forceQuitNaviWithoutDialog() {
            endGuide();
        }

        private void endGuide() {
            OnNavigationListener listener = navigationListener;
            if (listener != null) {
                listener.onNaviGuideEnd();
            }
        }
    }

    private static class TTSManager implements IBNTTSManager {

        private Context context;
        private String appId;
        private IOnTTSPlayStateChangedListener listener;
        private Handler handler;

        /**
         * Only stores its arguments, and nothing is ever spoken. So the play-state listener and
         * handler set below never receive an event, unlike the SDK's voice guidance.
         */
        @Override
        public void initTTS(Context context, String sdcardRootPath, String appFolderName, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override
        public void setOnTTSStateChangedListener(IOnTTSPlayStateChangedListener listener) {
            this.listener = listener;
        }

        @Override
        public void setOnTTSStateChangedHandler(Handler handler) {
            this.handler = handler;
        }
    }
}
