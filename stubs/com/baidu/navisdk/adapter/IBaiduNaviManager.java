/*
 * Stand-in for the Baidu navigation SDK's IBaiduNaviManager: engine initialisation.
 */
package com.baidu.navisdk.adapter;

import android.app.Activity;

public interface IBaiduNaviManager {

    interface INaviInitListener {
        void onAuthResult(int status, String msg);

        void initStart();

        void initSuccess();

        void initFailed();
    }

    boolean isInited();

    void init(Activity activity, String sdcardRootPath, String appFolderName, INaviInitListener listener);
}
