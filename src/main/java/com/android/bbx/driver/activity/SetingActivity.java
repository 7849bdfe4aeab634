/*
 * Settings screen whose update button checks for a new app version by a route chosen from the
 * channel metadata: the app's own server through UpdateTask, or one of two store update SDKs.
 * initData stores a static platform code that UpdateTask's background step later reads. The server
 * reply leads either to an update dialog that starts UpgradeService, or to an "already latest
 * version" dialog. The screen also shows a toast when connectivity is lost and reports page start
 * and end to analytics.
 */
package com.android.bbx.driver.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.InjectView;
import butterknife.OnClick;

import com.android.bbx.driver.BaseActivity;
import com.android.bbx.driver.interfaces.broadcast.BaseBroadcast;
import com.android.bbx.driver.net.base.BaseBBXTask;
import com.android.bbx.driver.services.UpgradeService;
import com.android.bbx.driver.services.baidu.MyCPCheckUpdateCallback;
import com.android.bbx.driver.services.qihoo.MyQihooUpdate;
import com.android.bbx.driver.statusbar.StatusBar;
import com.android.bbx.driver.util.ChannelName;
import com.android.bbx.driver.util.VersionUtils;
import com.android.bbx.driver.view.widget.MyAlertDailog;
import com.android.bbxpc_gwc_driver.R;
import com.baidu.autoupdatesdk.BDAutoUpdateSDK;
import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.androidapi.util.ToastUtil;
import com.dranevo.api.sdk.model.passanger.VersionBuild;
import com.dranevo.api.sdk.net.official.driver.VersionNet;
import com.umeng.analytics.MobclickAgent;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class SetingActivity extends BaseActivity {
    @InjectView(R.id.btn_update)
    Button btn_update;
    /**
     * Set to the screen being created in onCreate; nothing shown here clears it.
     */
    public static SetingActivity instance = null;
    /**
     * Platform code sent in the version request. It keeps its previous value (0 at first) when the
     * version type in initData matches neither case.
     */
    public static int platform;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        instance = this;
        StatusBar.setTranslucentStatus(this, true, com.dranevo.api.R.color.white);
        setContentView(R.layout.activity_seting);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Assigned to the inherited receiver field. The filter below limits it to connectivity
        // changes, and it shows a toast only when the network status reports no connection.
        receiver = new BaseBroadcast(this) {
            @Override
            public void onReceive(Context context, Intent intent) {
                super.onReceive(context, intent);
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                    if (!SystemUtil.getNetworkStatus(context)) {
                        ToastUtil.showToast(context, "网络已断开");
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(receiver, filter);

        mRelativeLayout.setBackgroundDrawable(getResources().getDrawable(com.dranevo.api.R.color.white));
        top_left_back.setVisibility(View.VISIBLE);
        tx_mine.setVisibility(View.GONE);
        top_logo.setVisibility(View.GONE);
        tx_title.setVisibility(View.VISIBLE);
        tx_more.setVisibility(View.GONE);

        tx_title.setText("设置");
        tx_title.setTextColor(getResources().getColor(R.color.contentcolor));
    }

    @Override
    protected void initData() {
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
    }

    @OnClick({R.id
            .btn_update, R.id.top_left_layout})
    @Override
    public void onClick(View v) {
        // Back finishes the screen and returns early, so super.onClick is skipped for it. The
        // update button and any other id fall through to super.onClick.
        switch (v.getId()) {
            case R.id.top_left_layout:
                finish();
                return;
            case R.id.btn_update:
                String name = ChannelName.getAppMetaData(this);
                // A string switch: a channel name other than the three listed starts no check, and
                // a null name would throw NullPointerException.
                switch (name) {
                    case "official":
                        UpdateTask updateTask = new UpdateTask(context);
                        updateTask.start();
                        break;
                    case "qihoo":
                        MyQihooUpdate detect = new MyQihooUpdate(this, null, MyQihooUpdate.TYPE_SET);
                        detect.onStart();
                        break;
                    case "baidu":
                        BDAutoUpdateSDK.cpUpdateCheck(this, new MyCPCheckUpdateCallback(this, null, MyCPCheckUpdateCallback.TYPE_SET));
                        break;
                }
                break;
            default:
                break;
        }
        super.onClick(v);
    }

    /**
     * Runs the version request as a task. doInBackground builds the request, and onSuccess or
     * onFailed choose which dialog, if any, to show.
     */
    public class UpdateTask extends BaseBBXTask {
        public UpdateTask(Context context) {
            super(context, false);
        }

        /**
         * The right button and the single button both start UpgradeService with the same URL,
         * version and force-flag extras; the left button only dismisses.
         */
        private void showUpdateDialog(final com.dranevo.api.sdk.model.passanger.Return.Version updateInfo) {
            final MyAlertDailog dialog = new MyAlertDailog(context);
            dialog.setTitle("提醒");
            dialog.setContent("是否下载最新版本并安装？");
            dialog.setOnClickLeftListener(new MyAlertDailog.onClickLeftListener() {
                @Override
                public void onClickLeft() {
                    dialog.dismiss();
                }
            });
            dialog.setOnClickRightListener(new MyAlertDailog.onClickRightListener() {
                @Override
                public void onClickRight() {
                    dialog.dismiss();
                    Intent updateIntent = new Intent(context, UpgradeService.class);
                    updateIntent.putExtra("intent_url", updateInfo.download_url);
                    updateIntent.putExtra("intent_version", updateInfo.version);
                    updateIntent.putExtra("intent_type", updateInfo.isForce());
                    context.startService(updateIntent);
                }
            });
            dialog.setOnClickSingleListener(new MyAlertDailog.onClickSingleListener() {
                @Override
                public void onClickSingle() {
                    dialog.dismiss();
                    Intent updateIntent = new Intent(context, UpgradeService.class);
                    updateIntent.putExtra("intent_url", updateInfo.download_url);
                    updateIntent.putExtra("intent_version", updateInfo.version);
                    updateIntent.putExtra("intent_type", updateInfo.isForce());
                    context.startService(updateIntent);
                }
            });
            // Which buttons appear depends on isForce. An optional update gets cancel and update
            // buttons, while a forced one gets only a single update button, so it cannot be
            // declined from this dialog.
            if (!updateInfo.isForce()) {
                dialog.setLeftButtonText("取消");
                dialog.setRightButtonText("更新");
            } else {
                dialog.setSingle("更新");
            }
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        }

        @Override
        public void onSuccess(Object o) {
            // Any exception, including a ClassCastException when the result is not a Version, is
            // only printed, so no dialog appears.
            try {
                com.dranevo.api.sdk.model.passanger.Return.Version updateInfo = (com.dranevo.api.sdk.model
                        .passanger.Return.Version) o;
                // A null result and a result whose isUpdata() is false both lead to the no-update
                // dialog.
                if (updateInfo != null) {
                    if (updateInfo.isUpdata()) {
                        showUpdateDialog(updateInfo);
                    } else {
                        onshowNoUpdate();
                    }
                } else {
                    onshowNoUpdate();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int statusCode, String errMsg, Object jsonData) {
            super.onFailed(statusCode, errMsg, jsonData);
            // A network error only shows the no_network toast. Every other failure code is shown
            // to the user as "already up to date", not as an error.
            if(statusCode == BaseBBXTask.NET_ERROR) {
                ToastUtil.showToast(context, SetingActivity.this.getResources().getString(R.string.no_network));
            }else{
                onshowNoUpdate();
            }
        }

        @Override
        protected Object doInBackground(Object... params) {
            // The version name, the static platform and the UMENG_CHANNEL meta value go into the
            // request. For example, an official_driver build sends platform 1002, as long as
            // initData has run first.
            VersionBuild build = new VersionBuild(context);
            build.version = SystemUtil.getAppVersionName(context);
            build.platform = SetingActivity.platform;
            build.channel = SystemUtil.getMetaValue(context, "UMENG_CHANNEL");
            // The VersionNet built from the request JSON is handed back to the base task, whose
            // handling leads to onSuccess or onFailed.
            return new VersionNet(context, build.toJsonStr());
        }
    }

    /**
     * Public so that UpdateTask can call it from its callbacks. The single button's listener is
     * attached after show, and it only dismisses the dialog.
     */
    public void onshowNoUpdate() {
        final MyAlertDailog dialog = new MyAlertDailog(this);
        dialog.setTitle(getString(R.string.mydailog_title));
        dialog.setContent("当前已经是最新版本啦!");
        dialog.setSingle("确定");
        dialog.show();
        dialog.setOnClickSingleListener(new MyAlertDailog.onClickSingleListener() {
            @Override
            public void onClickSingle() {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onPause() {
        // Uses the same page name as onResume, so the analytics start and end events pair up.
        MobclickAgent.onPageEnd("SetingActivity");
        super.onPause();
    }

    @Override
    protected void onResume() {
        MobclickAgent.onPageStart("SetingActivity");
        super.onResume();
    }
}
