/*
 * Runs the launch screen: it prepares a navigation data folder and starts the Baidu navigation
 * engine, then stores a device identifier, fetches server config, checks for an app update by
 * distribution channel, and routes to the guide, main or login screen. Control moves through a
 * chain of callbacks: initView starts SvconfigTask, and both its success and failure call
 * setUpdate. The official channel's UpdateTask and the baidu and qihoo listener callbacks lead to
 * initLoadingDialog unless the user accepts an update. initLoadingDialog either tries a token
 * login through TokenLoginTask or goes to login. The static platform field is written in initView
 * and read by UpdateTask, and the first_usring_lbb preference decides whether the guide screen
 * comes before any target.
 */
package com.android.bbx.driver.activity;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.android.bbx.driver.BaseActivity;
import com.android.bbx.driver.BaseApplication;
import com.android.bbx.driver.net.base.BaseAsyncTask;
import com.android.bbx.driver.net.base.BaseBBXTask;
import com.android.bbx.driver.net.task.SvconfigTask;
import com.android.bbx.driver.services.UpgradeService;
import com.android.bbx.driver.services.baidu.MyCPCheckUpdateCallback;
import com.android.bbx.driver.services.qihoo.MyQihooUpdate;
import com.android.bbx.driver.statusbar.StatusBar;
import com.android.bbx.driver.util.BaiduTTSUtil;
import com.android.bbx.driver.util.ChannelName;
import com.android.bbx.driver.util.IntentUtil;
import com.android.bbx.driver.util.LoginUtil;
import com.android.bbx.driver.util.MileTaskUtil;
import com.android.bbx.driver.util.Util;
import com.android.bbx.driver.util.VersionUtils;
import com.android.bbx.driver.view.marker.MarkerUtil;
import com.android.bbx.driver.view.widget.MyAlertDailog;
import com.android.bbxpc_gwc_driver.R;
import com.baidu.autoupdatesdk.BDAutoUpdateSDK;
import com.baidu.mapapi.overlayutil.NormalUtils;
import com.baidu.navisdk.adapter.BNaviSettingManager;
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.IBNTTSManager;
import com.baidu.navisdk.adapter.IBaiduNaviManager;
import com.dranevo.androidapi.util.SharedPreUtil;
import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.androidapi.util.ToastUtil;
import com.dranevo.api.sdk.SDK;
import com.dranevo.api.sdk.model.comm.SvconfigBuild;
import com.dranevo.api.sdk.model.official.driver.returns.Svconfig;
import com.dranevo.api.sdk.model.passanger.Return.Version;
import com.dranevo.api.sdk.model.passanger.Token;
import com.dranevo.api.sdk.model.passanger.VersionBuild;
import com.dranevo.api.sdk.net.base.JsonBuild;
import com.dranevo.api.sdk.net.official.driver.TokenNet;
import com.dranevo.api.sdk.net.official.driver.VersionNet;
import com.dranevo.api.util.LogUtils;
import com.gim.client;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

public class WelcomeActivity extends BaseActivity implements MyCPCheckUpdateCallback.OnBaiduUpdateListener,MyQihooUpdate.OnQihooUpdateListener{

    private final String className = WelcomeActivity.class.getName();
    private String sdcardPath = null;
    /**
     * Points at the most recently created welcome screen; it is assigned in onCreate.
     */
    public static WelcomeActivity instance = null;
    /**
     * Platform code sent with the version check. initView sets it to 3101 for official_driver_qz
     * and 1002 for official_driver; any other version type leaves the previous value, which is 0
     * in a fresh process.
     */
    public static int platform;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The navigation engine starts before the layout is set and before super.onCreate, and
        // only when the sdcard folder could be prepared, because its init call is given
        // sdcardPath.
        StatusBar.setTranslucentStatus(this, false, 0);
        instance = this;
        if (prepareSdcardDir()) {
            initNaviEngine();
        }

        setContentView(R.layout.activity_welcome);
        super.onCreate(savedInstanceState);

        // Registers the app observer only when the application instance exists; a null instance
        // skips it.
        if(BaseApplication.mInstance != null){
            BaseApplication.mInstance.addAppObserve();
        }
    }

    /**
     * Last fallback for a hardware address: it reads the MAC of the current Wi-Fi connection and
     * returns null if the service lookup or any call on it throws.
     */
    public String getWifiManager() {
        WifiManager mWifimanager;

        try {
            mWifimanager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo mWifiInfo = mWifimanager.getConnectionInfo();
            String macAddr = mWifiInfo.getMacAddress();
            return macAddr;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    @Override
    protected void initView() {
        switch (VersionUtils.getVersionType(this)) {
            case official_driver_qz:
                platform = 3101;
                break;
            case official_driver:
                platform = 1002;
                break;
            default:
                break;
        }
        new BaiduTTSUtil(WelcomeActivity.this);
        MarkerUtil.init();
        new MileTaskUtil(WelcomeActivity.this);

        // The value stored under imei_lbb comes from a chain of MAC lookups. Each later source is
        // tried only when the previous one gave null or an empty string, ending with
        // getWifiManager. Whatever results, including null, is saved.
        String imei = SystemUtil.getMac(context);
        if (TextUtils.isEmpty(imei)){
            imei = SystemUtil.getMac();
            if (TextUtils.isEmpty(imei)){
                imei = SystemUtil.getLocalMacAddress();
                if (TextUtils.isEmpty(imei)){
                    imei = getWifiManager();
                }
            }
        }
        SharedPreUtil.putStringValue(context, "imei_lbb", imei);


        // Requests server config version 1. Success and failure both call setUpdate, so the update
        // check runs whether or not the config request worked.
        final SvconfigBuild build = new SvconfigBuild(context);
        build.version = 1;
        new SvconfigTask(context, build,new BaseBBXTask.Back() {
            @Override
            public void success(Object object) {
                // 成功
                if (object != null) {
                    final Svconfig model = (Svconfig) object;
                    // Pushes the server's time into the SDK client on a separate thread; setUpdate
                    // runs at once without waiting for it.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            client mClient = SDK.GetSDK().mClient;
                            mClient.setTime(model.time);
                        }
                    }).start();
                }
                setUpdate();
            }

            @Override
            public void fail(int status, String message, Object object) {
                // 失败
                if (status == BaseAsyncTask.NET_ERROR) {
                    ToastUtil.showToast(WelcomeActivity.this.context, message);
                }
                setUpdate();
            }
        }).start();
    }

    /**
     * Picks the update check from the channel meta-data. "official" runs UpdateTask against the
     * app's own version endpoint. "baidu" and "qihoo" hand off to their update helpers and resume
     * through onBaiduUpdate or onQihooUpdate. Any other channel name matches no case and starts no
     * check.
     */
    public void setUpdate() {
        String channelName = ChannelName.getAppMetaData(this);
        switch (channelName) {
            case "official":
                new UpdateTask(context).start();
                break;
            case "baidu":
                MyCPCheckUpdateCallback myCPCheckUpdateCallback = new MyCPCheckUpdateCallback(this, null, MyCPCheckUpdateCallback.TYPE_QIDONG);
                myCPCheckUpdateCallback.setOnBaiduUpdateListener(this);
                BDAutoUpdateSDK.cpUpdateCheck(this, myCPCheckUpdateCallback);
                break;
            case "qihoo":
                MyQihooUpdate myQihooUpdate = new MyQihooUpdate(this, null, MyQihooUpdate.TYPE_QIDONG);
                myQihooUpdate.setOnQihooUpdateListener(this);
                myQihooUpdate.onStart();
                break;
            default:
                break;
        }
    }

    /**
     * Asks the version endpoint whether a newer build exists, then either shows the update dialog
     * or continues to the login flow.
     */
    public class UpdateTask extends BaseBBXTask {

        public UpdateTask(Context cxt) {
            super(cxt, false);
        }

        @Override
        protected Object doInBackground(Object... params) {
            // The request carries the installed version name, the platform code from initView and
            // the UMENG_CHANNEL meta-data value.
            VersionBuild model = new VersionBuild(context);
            model.version = SystemUtil.getAppVersionName(context);
            model.platform = platform;
            model.channel = SystemUtil.getMetaValue(context, "UMENG_CHANNEL");

            return new VersionNet(context, model.toJsonStr());
        }

        @Override
        public void onSuccess(Object returnModel) {
            try {
                Version model = (Version) returnModel;
                if (model != null) {
                    if (model.isUpdata()) {
                        showUpdateDialog(model);
                    } else {
                        initLoadingDialog();
                    }
                } else {
                    initLoadingDialog();
                }
            } catch (Exception e) {
                e.printStackTrace();
                initLoadingDialog();
            }
        }

        @Override
        public void onFailed(int status, String msg, Object mReturn) {
            super.onFailed(status, msg, mReturn);
            initLoadingDialog();
        }

        /**
         * Builds the update prompt. A forced update gets only a single update button, so there is
         * no cancel path into the app. An optional update offers cancel, which continues the
         * launch, and update.
         */
        private void showUpdateDialog(final Version version) {
            final MyAlertDailog dialog = new MyAlertDailog(context);
            dialog.setTitle("发现新版本，是否要马上更新？");
            dialog.setContent1(version.getDescription());
            dialog.setOnClickLeftListener(new MyAlertDailog.onClickLeftListener() {
                @Override
                public void onClickLeft() {
                    dialog.dismiss();
                    initLoadingDialog();
                }
            });
            dialog.setOnClickRightListener(new MyAlertDailog.onClickRightListener() {
                @Override
                public void onClickRight() {

                    dialog.dismiss();
                    // Hands the download URL, version and force flag to UpgradeService; this
                    // button does not continue to initLoadingDialog.
                    Intent intent = new Intent(context, UpgradeService.class);
                    intent.putExtra("intent_url", version.download_url);
                    intent.putExtra("intent_version", version.version);
                    intent.putExtra("intent_type", version.isForce());
                    context.startService(intent);
                }
            });
            // The single button, used for forced updates, starts the same download as the right
            // button.
            dialog.setOnClickSingleListener(new MyAlertDailog.onClickSingleListener() {
                @Override
                public void onClickSingle() {
                    dialog.dismiss();
                    Intent intent = new Intent(context, UpgradeService.class);
                    intent.putExtra("intent_url", version.download_url);
                    intent.putExtra("intent_version", version.version);
                    intent.putExtra("intent_type", version.isForce());
                    context.startService(intent);
                }
            });
            if (!version.isForce()) {
                dialog.setLeftButtonText("取消");
                dialog.setRightButtonText("更新");
            } else {
                dialog.setSingle("更新");
            }
            if (dialog != null && !dialog.isShowing())
                dialog.show();
        }
    }

    @Override
    protected void initData() {
    }

    private Handler handler = new Handler() {

        public void handleMessage(Message msg) {

            switch (msg.what) {
                default:
                    break;
            }
        }

        ;
    };

    /**
     * Keeps the welcome screen up for about 2000 ms from the task's start. For example, a
     * difference of 500 gives a delay of 1500, while a difference of 2500 exceeds 2000 and gives a
     * fixed delay of 100.
     */
    private void jumpAfterElapsed(long startTime, long endTime, Class<?> target) {
        long elapsedSeconds = (endTime - startTime);
        if (elapsedSeconds > 2000) {
            startActivityIfAlive(target, 100);
        } else {
            startActivityIfAlive(target, 2000 - elapsedSeconds);
        }
    }

    private void startActivityIfAlive(Class<?> target, long delay) {
        // Until the guide has run once (it sets first_usring_lbb), it is shown first and leads on:
        // key_usring_lbb 1 to Main with the stored session, else to Login.
        if (SharedPreUtil.getIntValue(context, "first_usring_lbb", 0) == 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("key_usring_lbb", target == MainActivity.class ? 1 : 0);
            startActivityWithBundleIfAlive(GuidePageActivity.class, delay, bundle);
            return;
        }
        // The delay passes through unchanged to whichever screen is opened, and the finishing
        // check avoids opening a screen from a welcome activity that is already closing.
        if (!isFinishing()) {
            IntentUtil.toActivity(context, target, delay);
        }
    }

    private void startActivityWithBundleIfAlive(Class<?> target, long delay, Bundle bundle) {
        if (!isFinishing()) {
            IntentUtil.toActivity(context, target, delay, bundle);
        }
    }

    /**
     * Chooses the next screen from stored credentials. With both uid and token present and a
     * network connection, it verifies them with TokenLoginTask. If either value is missing, or the
     * device is offline, it goes to login after 2000 ms.
     */
    private void initLoadingDialog() {

        String uid = SharedPreUtil.getStringValue(context, "open_uid_lbb", null);
        String accessToekn = SharedPreUtil.getStringValue(context, "access_token_lbb", null);
        Log.e("xxx", "sha_uid ==" + uid);
        // The token itself is masked in the log; only whether it is empty is printed.
        Log.e("xxx", "sha_token ==" + (TextUtils.isEmpty(accessToekn) ? "empty" : "***"));

        if (!TextUtils.isEmpty(accessToekn) && !TextUtils.isEmpty(uid)) {
            if (SystemUtil.getNetworkStatus(context)) {
                SharedPreUtil.getIntValue(context, "first_usring_lbb", 0);
                new TokenLoginTask(context, uid, accessToekn).start();
            } else {
                SharedPreUtil.getIntValue(context, "first_usring_lbb", 0);
                startActivityIfAlive(LoginActivity.class, 2000);
            }

        } else {
            SharedPreUtil.getIntValue(context, "first_usring_lbb", 0);
            startActivityIfAlive(LoginActivity.class, 2000);
        }
    }

    /**
     * Checks the stored uid and access token against the server. startTime is taken in the
     * constructor so that onFailed can pad the welcome screen's display time from when the request
     * began.
     */
    private class TokenLoginTask extends BaseBBXTask {

        String uid;
        String accessToken;
        private long startTime;
        private long finishTime;

        public TokenLoginTask(Context context, String uid, String accessToken) {
            super(context, false);
            this.uid = uid;
            this.accessToken = accessToken;
            startTime = System.currentTimeMillis();
        }

        @Override
        public void onSuccess(Object model) {
            // On success the credentials are written back and Main is requested with no delay.
            SharedPreUtil.putStringValue(context, "access_token_lbb", accessToken);
            SharedPreUtil.putStringValue(context, "open_uid_lbb", uid);
            finishTime = System.currentTimeMillis();
            // Read before startActivityIfAlive because, on a first run, that call routes to the
            // guide instead of Main, and the session setup below is then skipped.
            boolean firstRun = SharedPreUtil.getIntValue(context, "first_usring_lbb", 0) == 0;
            startActivityIfAlive(MainActivity.class, 0);
            if (firstRun) {
                return; // the guide's start button starts the session
            }

            // Only on later runs: register the app observer and complete the login through
            // LoginUtil.
            if (BaseApplication.mInstance != null) {
                BaseApplication.mInstance.addAppObserve();
            }
            LoginUtil.loginSuccess(context, uid, accessToken);

        }

        @Override
        public void onFailed(int status, String msg, Object tag) {
            super.onFailed(status, msg, tag);
            Log.e("onFailed", "-------status--:" + status + "-------msg--:" + msg);
            // A failed check goes to login, padded through jumpAfterElapsed so the welcome screen
            // stays about 2000 ms in total.
            finishTime = System.currentTimeMillis();
            SharedPreUtil.getIntValue(context, "first_usring_lbb", 0);
            jumpAfterElapsed(startTime, finishTime, LoginActivity.class);
        }

        @Override
        protected Object doInBackground(Object... params) {
            // The body sent to the token endpoint is the uid and access token, serialized by
            // JsonBuild.
            Token token = new Token(context);
            token.access_token = accessToken;
            token.uid = uid;

            JsonBuild build = new JsonBuild();
            build.setModel(token);

            return new TokenNet(context, build.getJson());
        }
    }

    /**
     * Returns true when the sdcard root is known and an official_driver folder exists or was just
     * made. A null root or an exception while creating the folder returns false, and onCreate then
     * skips the navigation engine.
     */
    private boolean prepareSdcardDir() {
        sdcardPath = Util.getSdcardDir();
        if (sdcardPath == null) {
            return false;
        }

        File f = new File(sdcardPath, "official_driver");
        if (!f.exists()) {
            try {
                f.mkdir();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        return true;
    }

    /**
     * 初始化百度导航引擎
     */
    private void initNaviEngine() {
        // Init results are mostly only logged. Success and failure are recorded in
        // BaseApplication.mInstance.isEngineInitSuccess, and success goes on to start the built-in
        // TTS.
        BaiduNaviManagerFactory.getBaiduNaviManager().init(this,
                sdcardPath, "official_driver", new IBaiduNaviManager.INaviInitListener() {

                    @Override
                    public void onAuthResult(int status, String msg) {
                        String result;
                        // A status of 0 is logged as a passed key check; any other status logs the
                        // SDK's message.
                        if (0 == status) {
                            result = "key校验成功!";
                        } else {
                            result = "key校验失败, " + msg;
                        }
                        LogUtils.e(className, result);
                    }

                    public void initStart() {
                        LogUtils.e(className, "百度导航引擎初始化开始");
                    }

                    public void initSuccess() {
                        LogUtils.e(className, "百度导航引擎初始化成功");
                        BaseApplication.mInstance.isEngineInitSuccess = true;
                        initTtsEngine();
                    }

                    public void initFailed() {
                        BaseApplication.mInstance.isEngineInitSuccess = false;
                        LogUtils.e(className, "百度导航引擎初始化失败");
                    }

                });

    }

    /**
     * 内部TTS播报状态回调接口
     */
    private IBNTTSManager.IBNOuterTTSPlayerCallback ttsPlayerCallback = new IBNTTSManager.IBNOuterTTSPlayerCallback() {

        @Override
        public int getTTSState() {
            // Reports a fixed state of 1 and answers every play request with 0, only logging the
            // text.
            return 1;
        }

        @Override
        public int playTTSText(String speech, String utteranceId, int type, String extra) {
            Log.e("BNSDKDemo", "playTTSText:" + speech);
            return 0;
        }

        @Override
        public void stopTTS() {
            Log.e("BNSDKDemo", "stopTTS");
        }
    };

    /**
     * 设置导航相关配置参数
     */
    private void setNaviSettings() {
        // Fixed navigation preferences, passed as the SDK's numeric option values.
        BNaviSettingManager.setDayNightMode(2);
        BNaviSettingManager.setShowTotalRoadConditionBar(1);
        BNaviSettingManager.setVoiceMode(1);
        BNaviSettingManager.setPowerSaveMode(1);
        BNaviSettingManager.setRealRoadCondition(0);
    }

    /**
     * 初始化引擎
     */
    private void initTtsEngine() {
        //使用内置tts
        BaiduNaviManagerFactory.getTTSManager().initTTS(getApplicationContext(),
                Util.getSdcardDir(), "official_driver", NormalUtils.getTTSAppID());
        //注册内置tts播报状态回调
        BaiduNaviManagerFactory.getTTSManager().setOnTTSStateChangedListener(new IBNTTSManager.IOnTTSPlayStateChangedListener() {

            @Override
            public void onPlayStart() {
                Log.e("BNSDKDemo", "ttsCallback.onPlayStart");
            }

            @Override
            public void onPlayEnd(String speechId) {
                Log.e("BNSDKDemo", "ttsCallback.onPlayEnd");
            }

            @Override
            public void onPlayError(int code, String message) {
                Log.e("BNSDKDemo", "ttsCallback.onPlayError");
            }
        });
        //注册同步内置tts状态回调
        BaiduNaviManagerFactory.getTTSManager().setOnTTSStateChangedHandler(new Handler(Looper.getMainLooper()) {
            // Bound to the main looper, so TTS state messages arrive on the UI thread; only
            // msg.what is logged.
            public void handleMessage(Message msg) {
                Log.e("BNSDKDemo", "ttsHandler.msg.what=" + msg.what);
            }
        });
    }

    @Override
    protected void onPause() {
        // The page end here and the page start in onResume bracket each visible period for
        // analytics.
        MobclickAgent.onPageEnd("WelcomeActivity"); //统计页面
        super.onPause();
    }

    @Override
    protected void onResume() {
        MobclickAgent.onPageStart("WelcomeActivity");
        super.onResume();
    }

    @Override
    public void onBaiduUpdate() {
        initLoadingDialog();
    }

    @Override
    public void onQihooUpdate() {
        initLoadingDialog();
    }
}
