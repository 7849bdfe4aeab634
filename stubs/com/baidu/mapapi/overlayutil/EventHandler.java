/*
 * Stand-in for the EventHandler helper of Baidu's navigation demo sources: receives route-guide
 * events and logs them (the demo showed UI hints for some of them).
 */
package com.baidu.mapapi.overlayutil;

import android.os.Bundle;
import android.util.Log;

public class EventHandler {

    private static final EventHandler INSTANCE = new EventHandler();

    public static EventHandler getInstance() {
        return INSTANCE;
    }

    public void handleNaviEvent(int what, int arg1, int arg2, Bundle bundle) {
        Log.d("EventHandler", "navi event what=" + what + " arg1=" + arg1 + " arg2=" + arg2);
    }
}
