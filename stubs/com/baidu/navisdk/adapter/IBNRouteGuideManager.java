/*
 * Stand-in for the Baidu navigation SDK's IBNRouteGuideManager: the turn-by-turn guidance screen
 * hosted by an activity, driven through the activity's lifecycle calls.
 */
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

public interface IBNRouteGuideManager {

    interface OnNavigationListener {
        void onNaviGuideEnd();

        void notifyOtherAction(int actionType, int arg1, int arg2, Object obj);
    }

    interface IRouteGuideEventListener {
        void onCommonEventCall(int what, int arg1, int arg2, Bundle bundle);
    }

    View onCreate(Activity activity, OnNavigationListener listener);

    void setRouteGuideEventListener(IRouteGuideEventListener listener);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy(boolean isNaviEnd);

    void onBackPressed(boolean isLandscape, boolean showDialog);

    void onConfigurationChanged(Configuration newConfig);

    boolean onKeyDown(int keyCode, KeyEvent event);

    void resetEndNodeInNavi(BNRoutePlanNode endNode);

    void forceQuitNaviWithoutDialog();
}
