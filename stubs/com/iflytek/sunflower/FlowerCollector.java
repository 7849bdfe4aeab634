/*
 * Stand-in for iFlytek's FlowerCollector (usage statistics sent to iFlytek): events are accepted
 * and nothing is recorded or sent.
 */
package com.iflytek.sunflower;

import android.content.Context;

public class FlowerCollector {

    public static void onEvent(Context context, String eventId) {
    }
}
