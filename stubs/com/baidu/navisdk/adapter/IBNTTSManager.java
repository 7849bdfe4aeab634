/*
 * Stand-in for the Baidu navigation SDK's IBNTTSManager: set-up of the navigation voice.
 */
package com.baidu.navisdk.adapter;

import android.content.Context;
import android.os.Handler;

public interface IBNTTSManager {

    interface IOnTTSPlayStateChangedListener {
        void onPlayStart();

        void onPlayEnd(String speechId);

        void onPlayError(int code, String message);
    }

    interface IBNOuterTTSPlayerCallback {
        int getTTSState();

        int playTTSText(String speech, String speechId, int type, String extra);

        void stopTTS();
    }

    void initTTS(Context context, String sdcardRootPath, String appFolderName, String appId);

    void setOnTTSStateChangedListener(IOnTTSPlayStateChangedListener listener);

    void setOnTTSStateChangedHandler(Handler handler);
}
