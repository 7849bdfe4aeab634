/*
 * Reacts to the result of a Baidu auto-update SDK check by choosing one of three outcomes: a newer
 * version to download, an already-downloaded apk to install, or nothing new. For the first two, a
 * change log containing the localized forced_update text leads to a single-button dialog with no
 * way out. Any other log leads to a cancel/confirm dialog. Downloads are handed to
 * UpdateDownloadCallback: forced ones show a progress dialog, optional ones a notification. The
 * loading dialog passed in is shown when the object is built and dismissed when the check result
 * arrives. OnBaiduUpdateListener is told when the user may carry on, which never happens on the
 * forced paths.
 */
package com.android.bbx.driver.services.baidu;

import android.app.Activity;
import android.text.TextUtils;

import com.android.bbx.driver.util.LoadingDialog;
import com.android.bbx.driver.view.widget.MyAlertDailog;
import com.android.bbxpc_gwc_driver.R;
import com.baidu.autoupdatesdk.AppUpdateInfo;
import com.baidu.autoupdatesdk.AppUpdateInfoForInstall;
import com.baidu.autoupdatesdk.BDAutoUpdateSDK;
import com.baidu.autoupdatesdk.CPCheckUpdateCallback;

public class MyCPCheckUpdateCallback implements CPCheckUpdateCallback {

    private Activity activity;
    private LoadingDialog loadingDialog;
    /**
     * Read only in the no-update branch; a value other than TYPE_QIDONG or TYPE_SET makes that
     * branch do nothing beyond closing the loading dialog.
     */
    private int type;
    public static int TYPE_QIDONG = 0;
    public static int TYPE_SET = 1;


    /**
     * The loading dialog is shown here, before the check runs, and stays up until
     * onCheckUpdateCallback reaches its final step; a null dialog is simply skipped in both
     * places.
     */
    public MyCPCheckUpdateCallback(Activity activity, LoadingDialog loadingDialog, int type) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
        this.type = type;
        if(loadingDialog!=null && !loadingDialog.isShowing()){
            loadingDialog.show();
        }
    }

    /**
     * updateInfo takes precedence over infoForInstall. A cached apk is offered only when there is
     * no downloadable update and its install path is non-empty.
     */
    @Override
    public void onCheckUpdateCallback(
            AppUpdateInfo updateInfo,
            AppUpdateInfoForInstall infoForInstall) {
        if (updateInfo != null) {
            //app尚未安装或有新版本
            String log = updateInfo.getAppChangeLog();
            //更新日志中含有“强制更新”字样时为强制更新
            if (log != null && log.contains(activity.getString(R.string.forced_update))) {
                onShowForcedUpdate(log, updateInfo);
            } else {
                onShowNoForcedUpdate(log, updateInfo);
            }

        } else if (infoForInstall != null && !TextUtils.isEmpty(infoForInstall.getInstallPath())) {
            //app的新版本apk已经在本地缓存目录里
            String log = infoForInstall.getAppChangeLog();
            if (log != null && log.contains(activity.getString(R.string.forced_update))) {
                onShowForcedUpdate(log, infoForInstall);
            } else {
                onShowNoForcedUpdate(log, infoForInstall);
            }
        } else {//提示 已经是最新版本
            // With no update, TYPE_QIDONG notifies the listener at once. TYPE_SET first shows a
            // "latest version" dialog and notifies only after the user taps its button.
            if (type == TYPE_QIDONG) {
                if(mOnBaiduUpdateListener!=null){
                    mOnBaiduUpdateListener.onBaiduUpdate();
                }
            } else if (type == TYPE_SET) {
                final MyAlertDailog dialog = new MyAlertDailog(activity);
                dialog.setTitle(activity.getString(R.string.mydailog_title));
                dialog.setContent(activity.getString(R.string.mydailog_update_latest));
                dialog.setSingle(activity.getString(R.string.mydailog_confirm));
                dialog.show();
                dialog.setOnClickSingleListener(new MyAlertDailog.onClickSingleListener() {
                    @Override
                    public void onClickSingle() {
                        dialog.dismiss();
                        if(mOnBaiduUpdateListener!=null){
                            mOnBaiduUpdateListener.onBaiduUpdate();
                        }
                    }
                });
            }

        }
        // Runs after whichever dialog was shown, so the loading dialog is replaced by the result
        // dialog rather than leaving a gap.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }


    /**
     * log is non-null here because the caller already matched it with contains. An empty log falls
     * back to generic update text. The only button starts the download with showDialog true, so
     * the user sees a progress dialog and the listener is never notified.
     */
    public void onShowForcedUpdate(String log, final AppUpdateInfo updateInfo) {
        final MyAlertDailog dialog = new MyAlertDailog(activity);
        dialog.setTitle(activity.getResources().getString(R.string.mydailog_title));
        String c = log.equals("") ? activity.getResources().getString(R.string.mydailog_update_content) : log;
        dialog.setContent(c);
        dialog.setSingle(activity.getResources().getString(R.string.mydailog_confirm_update));
        dialog.show();
        dialog.setOnClickSingleListener(new MyAlertDailog.onClickSingleListener() {
            @Override
            public void onClickSingle() {
                dialog.dismiss();
                BDAutoUpdateSDK.cpUpdateDownload(activity, updateInfo, new UpdateDownloadCallback(activity, true));
            }
        });
    }

    /**
     * Same forced flow as above, but the apk is already cached, so the button installs straight
     * from its path instead of downloading.
     */
    public void onShowForcedUpdate(String log, final AppUpdateInfoForInstall installInfo) {
        final MyAlertDailog dialog = new MyAlertDailog(activity);
        dialog.setTitle(activity.getResources().getString(R.string.mydailog_title));
        String c = log.equals("") ? activity.getResources().getString(R.string.mydailog_update_content) : log;
        dialog.setContent(c);
        dialog.setSingle(activity.getResources().getString(R.string.mydailog_confirm_update));
        dialog.show();
        dialog.setOnClickSingleListener(new MyAlertDailog.onClickSingleListener() {
            @Override
            public void onClickSingle() {
                dialog.dismiss();
                BDAutoUpdateSDK.cpUpdateInstall(activity, installInfo.getInstallPath());
            }
        });
    }

    /**
     * Unlike the forced variant, TextUtils.isEmpty is used because the caller can pass a null log
     * here. Both buttons notify the listener, so the caller always continues once either is
     * tapped.
     */
    public void onShowNoForcedUpdate(String log, final AppUpdateInfo updateInfo) {
        final MyAlertDailog dialog = new MyAlertDailog(activity);
        dialog.setTitle(activity.getResources().getString(R.string.mydailog_title));
        String c = TextUtils.isEmpty(log) ? activity.getResources().getString(R.string.mydailog_update_content) : log;
        dialog.setContent(c);
        dialog.setLeftButtonText(activity.getResources().getString(R.string.mydailog_cancel_update));
        dialog.setRightButtonText(activity.getResources().getString(R.string.mydailog_confirm_update));
        if(dialog!=null && !dialog.isShowing()){
            dialog.show();
        }
        dialog.setOnClickLeftListener(new MyAlertDailog.onClickLeftListener() {
            @Override
            public void onClickLeft() {
                dialog.dismiss();
                if(mOnBaiduUpdateListener!=null){
                    mOnBaiduUpdateListener.onBaiduUpdate();
                }
            }
        });
        dialog.setOnClickRightListener(new MyAlertDailog.onClickRightListener() {
            @Override
            public void onClickRight() {
                dialog.dismiss();
                // Downloads in notification mode (showDialog false) and notifies the listener
                // immediately, without waiting for the download to finish, so the app keeps
                // running while it proceeds.
                BDAutoUpdateSDK.cpUpdateDownload(activity, updateInfo, new UpdateDownloadCallback(activity, false));
                if(mOnBaiduUpdateListener!=null){
                    mOnBaiduUpdateListener.onBaiduUpdate();
                }
            }
        });
    }

    /**
     * Optional variant for a cached apk. The confirm button installs from the stored path and then
     * notifies the listener, just as cancel does.
     */
    public void onShowNoForcedUpdate(String log, final AppUpdateInfoForInstall installInfo) {
        final MyAlertDailog dialog = new MyAlertDailog(activity);
        dialog.setTitle(activity.getResources().getString(R.string.mydailog_title));
        String c = TextUtils.isEmpty(log) ? activity.getResources().getString(R.string.mydailog_update_content) : log;
        dialog.setContent(c);
        dialog.setLeftButtonText(activity.getResources().getString(R.string.mydailog_cancel_update));
        dialog.setRightButtonText(activity.getResources().getString(R.string.mydailog_confirm_update));
        if(dialog!=null && !dialog.isShowing()){
            dialog.show();
        }
        dialog.setOnClickLeftListener(new MyAlertDailog.onClickLeftListener() {
            @Override
            public void onClickLeft() {
                dialog.dismiss();
                if(mOnBaiduUpdateListener!=null){
                    mOnBaiduUpdateListener.onBaiduUpdate();
                }
            }
        });
        dialog.setOnClickRightListener(new MyAlertDailog.onClickRightListener() {
            @Override
            public void onClickRight() {
                dialog.dismiss();
                BDAutoUpdateSDK.cpUpdateInstall(activity, installInfo.getInstallPath());
                if(mOnBaiduUpdateListener!=null){
                    mOnBaiduUpdateListener.onBaiduUpdate();
                }
            }
        });
    }

    /**
     * 百度更新监听，更新检查处理完之后触发该接口
     */
    public OnBaiduUpdateListener mOnBaiduUpdateListener = null;

    /**
     * Must be set before the SDK delivers its result; otherwise every notification is skipped
     * because the field is still null.
     */
    public void setOnBaiduUpdateListener(OnBaiduUpdateListener listener) {
        mOnBaiduUpdateListener = listener;
    }

    /**
     * Called once per check on the non-forced paths, after the user's choice or immediately for a
     * silent no-update check.
     */
    public static interface OnBaiduUpdateListener {
        void onBaiduUpdate();
    }
}
