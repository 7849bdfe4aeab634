/*
 * Stand-in for the Baidu navigation SDK's IBNRoutePlanManager: plans a route through the nodes and
 * reports progress to the handler (what = 1000 start, 1002 success, 8000 ready to navigate, 1003
 * failure).
 */
package com.baidu.navisdk.adapter;

import android.os.Bundle;
import android.os.Handler;

import java.util.List;

public interface IBNRoutePlanManager {

    int MSG_NAVI_ROUTE_PLAN_START = 1000;
    int MSG_NAVI_ROUTE_PLAN_SUCCESS = 1002;
    int MSG_NAVI_ROUTE_PLAN_FAILED = 1003;
    int MSG_NAVI_READY = 8000;

    void routeplanToNavi(List<BNRoutePlanNode> nodes, int preference, Bundle extras, Handler handler);
}
