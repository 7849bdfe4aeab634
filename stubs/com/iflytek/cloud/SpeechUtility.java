/*
 * Stand-in for iFlytek's SpeechUtility: registers the app id ("appid=...") with the speech service.
 * The stand-in speaks through Android's TextToSpeech, which needs no id; the parameters are kept.
 */
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {

    private static SpeechUtility utility;
    private final String params;

    private SpeechUtility(String params) {
        this.params = params;
    }

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        utility = new SpeechUtility(params);
        return utility;
    }
}
