/*
 * Runs a login screen where the user enters a phone number, asks for a verification code and logs
 * in with it. Text watchers enable and style the get-code and login buttons from pattern checks on
 * the two fields. The get-code button runs GetCodeTask; on success it saves the number and starts
 * VerifyCountDown, a 60-second timer that relabels and locks the button. The login button checks
 * the fields again and runs LoginTask, which on success stores uid and token, opens MainActivity
 * and finishes. Shared-preference keys link the steps: sha_phone_lbb prefills the phone field, and
 * sha_phone_c_lbb detects a change of account.
 */
package com.android.bbx.driver.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.android.bbx.driver.BaseActivity;
import com.android.bbx.driver.BaseApplication;
import com.android.bbx.driver.interfaces.broadcast.BaseBroadcast;
import com.android.bbx.driver.net.base.BaseBBXTask;
import com.android.bbx.driver.statusbar.StatusBar;
import com.android.bbx.driver.util.BaiduTTSUtil;
import com.android.bbx.driver.util.IntentUtil;
import com.android.bbx.driver.util.LoginUtil;
import com.android.bbx.driver.util.Logs;
import com.android.bbx.driver.util.StringUtil;
import com.android.bbx.driver.view.widget.MyAlertDailog;
import com.android.bbxpc_gwc_driver.R;
import com.dranevo.androidapi.util.SharedPreUtil;
import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.androidapi.util.ToastUtil;
import com.dranevo.api.sdk.Config;
import com.dranevo.api.sdk.model.official.driver.Code;
import com.dranevo.api.sdk.model.official.driver.Login;
import com.dranevo.api.sdk.model.official.driver.LoginBuild;
import com.dranevo.api.sdk.net.base.JsonBuild;
import com.dranevo.api.sdk.net.official.driver.CodeNet;
import com.dranevo.api.sdk.net.official.driver.LoginNet;
import com.umeng.analytics.MobclickAgent;

/**
 * 登陆
 */

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class LoginActivity extends BaseActivity {

    @InjectView(R.id.et_usernum)
    EditText et_usernum;//司机编号，手机号码

    @InjectView(R.id.et_userpwd)
    EditText et_code; //验证码

    @InjectView(R.id.login_tx_btn)
    TextView login_tx_btn;//登陆

    @InjectView(R.id.login_agreement)
    TextView login_agreement;//注册协议

    @InjectView(R.id.driverAdd)
    TextView driverAdd;//司机入驻

    @InjectView(R.id.forgetPwd)
    TextView forgetPwd;//忘记密码

    /**
     * Get-code button. Its enabled state is the guard checked in onClick, and its label shows the
     * remaining seconds while VerifyCountDown runs.
     */
    @InjectView(R.id.tv_code)
    TextView tv_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        StatusBar.setTranslucentStatus(this, false, 0);
        // The content view is set before super.onCreate, so anything the base class does there
        // already sees this layout.
        setContentView(R.layout.activity_login);
        super.onCreate(savedInstanceState);
        isMainActivity = true;
    }

    @Override
    protected void initView() {
        tx_title.setText(getResources().getString(R.string.login_welcome));
        tx_mine.setVisibility(View.GONE);
        tx_more.setVisibility(View.GONE);
        // Prefills the phone field with the number saved under sha_phone_lbb by GetCodeTask or
        // LoginTask, then puts the cursor at the end.
        String phone = SharedPreUtil.getStringValue(context, "sha_phone_lbb", "");
        et_usernum.setText(phone);
        et_usernum.setSelection(et_usernum.getText().toString().length());
        // Re-evaluates both buttons after every phone edit. The get-code button needs only a phone
        // matching a 1 followed by ten digits, such as 13812345678. The login button also needs a
        // code matching four digits.
        et_usernum.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                String str = et_usernum.getText().toString();
                String str2 = et_code.getText().toString();
                // These live checks pass -1 as the last argument, whereas submitLogin and
                // initLoadingDialog pass a message resource such as R.string.err_phone.
                if (StringUtil.isRule(context, "1\\d{10}", str, -1)) {
                    tv_code.setEnabled(true);
                    tv_code.setTextColor(getResources().getColor(R.color.maincolor));
                    tv_code.setBackgroundDrawable(getResources().getDrawable(R.drawable.login_getcode_shape));
                } else {
                    tv_code.setEnabled(false);
                    tv_code.setTextColor(getResources().getColor(com.dranevo.api.R.color.white));
                    tv_code.setBackgroundDrawable(getResources().getDrawable(R.drawable.login_btn_shape2));
                }
                if (StringUtil.isRule(context, "1\\d{10}", str, -1) && StringUtil.isRule(context, "\\d{4}", str2, -1)) {
                    login_tx_btn.setEnabled(true);
                    login_tx_btn.setTextColor(getResources().getColor(R.color.maincolor));
                    login_tx_btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.login_btn_shape1));
                } else {
                    login_tx_btn.setEnabled(false);
                    login_tx_btn.setTextColor(getResources().getColor(com.dranevo.api.R.color.white));
                    login_tx_btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.login_btn_shape));
                }
            }
        });
        // Code edits update only the login button, since the get-code button depends on the phone
        // number alone.
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                String str = et_usernum.getText().toString();
                String str2 = et_code.getText().toString();
                if (StringUtil.isRule(context, "1\\d{10}", str, -1) && StringUtil.isRule(context, "\\d{4}", str2, -1)) {
                    login_tx_btn.setEnabled(true);
                    login_tx_btn.setTextColor(getResources().getColor(R.color.maincolor));
                    login_tx_btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.login_btn_shape1));
                } else {
                    login_tx_btn.setEnabled(false);
                    login_tx_btn.setTextColor(getResources().getColor(com.dranevo.api.R.color.white));
                    login_tx_btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.login_btn_shape));
                }
            }
        });
        // The prefilled text was set before the watchers were added, and watchers react only to
        // later edits. So the initial enabled state and styling are computed here once, using the
        // same rules.
        if (StringUtil.isRule(context, "1\\d{10}", et_usernum.getText().toString(), -1)) {
            tv_code.setEnabled(true);
            tv_code.setTextColor(getResources().getColor(R.color.maincolor));
            tv_code.setBackgroundDrawable(getResources().getDrawable(R.drawable.login_getcode_shape));
        } else {
            tv_code.setEnabled(false);
            tv_code.setTextColor(getResources().getColor(com.dranevo.api.R.color.white));
            tv_code.setBackgroundDrawable(getResources().getDrawable(R.drawable.login_btn_shape2));
        }
        if (StringUtil.isRule(context, "1\\d{10}", et_usernum.getText().toString(), -1) && StringUtil.isRule(context, "\\d{4}", et_code.getText().toString(), -1)) {
            login_tx_btn.setEnabled(true);
            login_tx_btn.setTextColor(getResources().getColor(R.color.maincolor));
            login_tx_btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.login_btn_shape1));
        } else {
            login_tx_btn.setEnabled(false);
            login_tx_btn.setTextColor(getResources().getColor(com.dranevo.api.R.color.white));
            login_tx_btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.login_btn_shape));
        }
    }

    @Override
    protected void initData() {

        // super.onReceive runs first for every intent; this override adds a toast only when a
        // connectivity change leaves no network.
        receiver = new BaseBroadcast(this) {
            @Override
            public void onReceive(Context context, Intent intent) {
                super.onReceive(context, intent);
                String action = intent.getAction();
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                    boolean networkStatus = SystemUtil.getNetworkStatus(context);
                    if (!networkStatus) {
                        ToastUtil.showToast(context, "网络已断开");
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Connectivity changes are delivered to the receiver stored in the base class's receiver
        // field.
        registerReceiver(receiver, filter);
    }


    /**
     * Handles the ids the view injector wires to onClick; any other id goes to
     * BaseActivity.onClick.
     */
    @OnClick({R.id.login_tx_btn, R.id.tv_code, R.id.login_agreement, R.id.driverAdd, R.id.forgetPwd})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_tx_btn:
                submitLogin();
                break;
            case R.id.tv_code:
                // A code is requested only while the button is enabled. It is disabled during the
                // countdown and while the phone fails the pattern.
                if (tv_code.isEnabled()) {
                    initLoadingDialog();
                }
                break;
            case R.id.login_agreement:
                break;
            case R.id.driverAdd:
                break;
            case R.id.forgetPwd:
                break;
            default:
                super.onClick(view);
                break;
        }

    }

    /**
     * Checks the phone again, this time with the err_phone message, and starts GetCodeTask only
     * when SystemUtil reports a network. Otherwise it plays and toasts the failure string and
     * leaves the countdown alone.
     */
    private void initLoadingDialog() {
        String phone = et_usernum.getText().toString();
        if (StringUtil.isRule(context, "1\\d{10}", phone, R.string.err_phone)) {
            boolean network = SystemUtil.getNetworkStatus(context);
            if (network) {
                new GetCodeTask(context, phone).start();
            } else {
                BaiduTTSUtil.play(context, R.string.get_verify_fail);
                ToastUtil.showToast(context, R.string.get_verify_fail);
            }
        }
    }

    /**
     * 提交
     */
    private void submitLogin() {
        // The button is disabled first so repeated taps cannot launch a second LoginTask. Every
        // path that does not start the task re-enables it; once the task starts, only
        // LoginTask.onFailed re-enables it.
        login_tx_btn.setEnabled(false);
        String phone = et_usernum.getText().toString();
        String see = et_code.getText().toString();
        if (StringUtil.isRule(context, "1\\d{10}", phone, R.string.err_phone) && StringUtil.isRule(context, "\\d{4}", see, R.string.err_verify)) {
            boolean network = SystemUtil.getNetworkStatus(context);
            if (network) {
                new LoginTask(context, phone, see).start();
            } else {
                BaiduTTSUtil.play(context, R.string.no_network);
                ToastUtil.showToast(context, R.string.no_network);
                login_tx_btn.setEnabled(true);
            }
        } else {
            login_tx_btn.setEnabled(true);
        }
    }

    /**
     * 获取验证码任务
     */
    public class GetCodeTask extends BaseBBXTask {

        public String phone;

        /**
         * Creating the task makes the phone field unfocusable, so the number cannot be edited
         * while a code is pending. It also makes the code field focusable with its cursor at the
         * end. stopCountDown or VerifyCountDown.onFinish make the phone field editable again.
         */
        public GetCodeTask(Context context, String phone) {
            super(context);
            this.phone = phone;
            et_usernum.setFocusableInTouchMode(false);
            et_usernum.setFocusable(false);
            et_code.setFocusableInTouchMode(true);
            et_code.setFocusable(true);
            et_code.setSelection(et_code.getText().toString().length());
        }

        @Override
        protected Object doInBackground(Object... params) {
            // The Code model carries only the phone. JsonBuild serialises it, and a CodeNet built
            // from that JSON is returned as the task's result.
            Code bean = new Code(context);
            bean.phone = phone;  //手机号
            String json = new JsonBuild().setModel(bean).getJson();
            Logs.e("json  :" + json.toString());
            return new CodeNet(context, json);
        }

        @Override
        public void onSuccess(Object result) {
            // Saves the number under the key that initView reads, so it is prefilled next time.
            // Then the countdown starts.
            SharedPreUtil.putStringValue(context, "sha_phone_lbb", phone);
            BaiduTTSUtil.play(context, R.string.get_verify);
            startCountDown();
            login_tx_btn.setEnabled(true);
        }

        @Override
        public void onFailed(int taskCode, String errMsg, Object result) {
            BaiduTTSUtil.play(context, R.string.get_verify_fail);
            ToastUtil.showToast(context, R.string.get_verify_fail);
            // stopCountDown resets the button and phone field even when no timer exists, which
            // undoes the focus lock set in the constructor.
            stopCountDown();
        }
    }

    /**
     * Counts down 60,000 ms with a tick every 1,000 ms. The constructor disables the get-code
     * button at once, so it is locked before the first tick.
     */
    private class VerifyCountDown extends CountDownTimer {
        public VerifyCountDown() {
            super(60 * 1000, 1000);
            tv_code.setEnabled(false);
        }

        /**
         * When the countdown ends, restores the button's colour, background, label and enabled
         * state. It also makes both fields editable again with cursors at the end.
         */
        @Override
        public void onFinish() {
            tv_code.setTextColor(LoginActivity.this.getResources().getColor(R.color.maincolor));
            tv_code.setBackgroundDrawable(getResources().getDrawable(R.drawable.login_getcode_shape));
            tv_code.setText(R.string.get_verify);
            tv_code.setEnabled(true);
            et_usernum.setFocusableInTouchMode(true);
            et_usernum.setFocusable(true);
            et_usernum.setSelection(et_usernum.getText().toString().length());
            et_code.setFocusableInTouchMode(true);
            et_code.setFocusable(true);
            et_code.setSelection(et_code.getText().toString().length());
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tv_code.setTextColor(getResources().getColor(com.dranevo.api.R.color.white));
            tv_code.setBackgroundDrawable(getResources().getDrawable(R.drawable.login_getcode_shape_pre));
            // Integer division truncates: a millisUntilFinished of 59,400 gives 59, so the label
            // reads "59秒".
            int i = (int) (millisUntilFinished / 1000);
            tv_code.setText(i + "秒");
        }
    }

    // 60 second count down for sms verification
    private VerifyCountDown countDownTimer;

    private void startCountDown() {
        // Any earlier timer is cancelled first, so two timers never write to tv_code at the same
        // time.
        if (countDownTimer != null) {
            stopCountDown();
        }
        countDownTimer = new VerifyCountDown();
        countDownTimer.start();
    }

    private void stopCountDown() {
        // The finally block restores the button and phone field whether or not a timer existed or
        // cancel threw.
        try {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            tv_code.setTextColor(getResources().getColor(R.color.maincolor));
            tv_code.setBackgroundDrawable(getResources().getDrawable(R.drawable.login_getcode_shape));
            tv_code.setText(R.string.get_verify);
            tv_code.setEnabled(true);
            et_usernum.setFocusableInTouchMode(true);
            et_usernum.setFocusable(true);
            et_usernum.setSelection(et_usernum.getText().toString().length());
        }
    }

    /**
     * 登录的请求
     */
    public class LoginTask extends BaseBBXTask {

        String phone;   //手机号
        String vcode;   //验证码

        public LoginTask(Context context, String phone, String vcode) {
            super(context);
            this.vcode = vcode;
            this.phone = phone;
        }

        @Override
        protected Object doInBackground(Object... params) {
            LoginBuild bean = new LoginBuild(context);
            bean.phone = phone;           //手机号
            bean.vcode = vcode;           //验证码
            bean.type = Config.getInstance().APP_ACCOUNT_DRIVER;//帐号类型
            //获取或生成一个唯一的标识
            bean.imei = SystemUtil.getMac(context);
            // Tries each identifier source in turn and moves on only when the previous one gave
            // null or an empty string. So bean.imei is never empty when serialised; the last
            // resort is a fixed literal shared by every device that reaches it.
            if (TextUtils.isEmpty(bean.imei)) {
                bean.imei = SystemUtil.getMac();
                if (TextUtils.isEmpty(bean.imei)) {
                    bean.imei = SystemUtil.getLocalMacAddress();
                    if (TextUtils.isEmpty(bean.imei)) {
                        bean.imei = getWifiManager();
                        if (TextUtils.isEmpty(bean.imei)) {
                            bean.imei = "00:16:E8:3E:DF:67";
                        }
                    }
                }
            }
            String json = new JsonBuild().setModel(bean).getJson();
            return new LoginNet(context, json);
        }

        @Override
        public void onSuccess(Object result) {
            login_tx_btn.setEnabled(false);
            // Only a Login result goes further; any other result ends the callback here.
            if (result != null && result instanceof Login) {
                Login decode = (Login) result;
                if (decode != null) {
                    // Saves the number for prefilling, then compares the field text with the
                    // account number stored under sha_phone_c_lbb.
                    SharedPreUtil.putStringValue(context, "sha_phone_lbb", phone);
                    //切换账号
                    String phone2 = SharedPreUtil.getStringValue(context, "sha_phone_c_lbb", "");
                    // If the field contains the stored number, only that key is refreshed.
                    // Otherwise the cached reason, vehicle type, tc_id, service number and offline
                    // id are reset first, so values kept for the previous account are not carried
                    // over. Then the new number is recorded.
                    if (et_usernum.getText().toString().contains(phone2)) { //这个号码不是切换来的
                        //重新给值
                        SharedPreUtil.putStringValue(context, "sha_phone_c_lbb", phone);

                    } else {
                        SharedPreUtil.putStringValue(context, "reason", "");
                        SharedPreUtil.putIntValue(context, "VehicleInfo_vtype", 0);//车辆类型
                        SharedPreUtil.putStringValue(context, "tc_id_lbb", "");
                        SharedPreUtil.putStringValue(context, "tc_service_tel_lbb", ""); //客服号码
                        SharedPreUtil.putIntValue(context, "VehicleInfo_vtype", 0);//车辆类型
                        //重置为0
                        SharedPreUtil.putLongValue(context, "offline_id_lbb", 0l);
                        //其他号码，都重新给值
                        SharedPreUtil.putStringValue(context, "sha_phone_c_lbb", phone);
                    }
                    // The uid is stored before changeTrace runs and the token after it. Both are
                    // also passed to LoginUtil.loginSuccess, and the activity finishes after
                    // MainActivity has been started.
                    SharedPreUtil.putStringValue(context, "open_uid_lbb", decode.uid);//司机id
                    BaseApplication.mInstance.changeTrace();
                    SharedPreUtil.putStringValue(context, "access_token_lbb", decode.access_token);//access_token
                    Log.e("instance", "---------SHA_UID---SHA_UID-----:" + decode.uid);
                    IntentUtil.toActivity(context, MainActivity.class);
                    if (BaseApplication.mInstance != null) {
                        BaseApplication.mInstance.addAppObserve();
                    }
                    //登陆成功
                    LoginUtil.loginSuccess(context, decode.uid,decode.access_token);
                    LoginActivity.this.finish();
                }
            }
        }

        @Override
        public void onFailed(int taskCode, String errMsg, Object result) {
            // Re-enables the login button so the user can retry.
            login_tx_btn.setEnabled(true);
            // Codes -3 and -102 show a dialog and play the same text: the number is not yet
            // authorised, so contact the vehicle service provider. Any other code plays and toasts
            // errMsg.
            if (taskCode == -3 || taskCode == -102) {
                final MyAlertDailog alertDialog = new MyAlertDailog(context);
                alertDialog.setTitle(getString(R.string.mydailog_title));
                alertDialog.setContent("您的手机号尚未被授权，请联系您的车辆服务商开通服务!");
                alertDialog.setSingle("确定");
                if (alertDialog != null && !alertDialog.isShowing()) {
                    alertDialog.show();
                }
                alertDialog.setOnClickSingleListener(new MyAlertDailog.onClickSingleListener() {

                    @Override
                    public void onClickSingle() {
                        alertDialog.dismiss();
                    }
                });
                BaiduTTSUtil.play(context, "您的手机号尚未被授权，请联系您的车辆服务商开通服务!");
            } else {
                BaiduTTSUtil.play(context, errMsg);
                ToastUtil.showToast(context, errMsg);
            }
        }
    }

    @Override
    protected void desotryItems() {
        super.desotryItems();
    }

    /**
     * Returns the Wi-Fi MAC from the current connection info, or null if any step throws.
     * LoginTask treats null like an empty string and moves on to its fixed literal.
     */
    public String getWifiManager() {
        String wifiMac = null;
        try {
            WifiManager wifiMng = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifiMng.getConnectionInfo();
            wifiMac = info.getMacAddress();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return wifiMac;
    }

    @Override
    protected void onAppExit() {
        // Delegates to the application's onAppExit.
        Log.e("LoginActivity", "------onAppExit()--------");
        BaseApplication.mInstance.onAppExit();
    }

    @Override
    protected void onPause() {
        // Ends the page record named LoginActivity when the screen pauses; onResume starts it
        // again, so each visible period is recorded as one page view.
        MobclickAgent.onPageEnd("LoginActivity");
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Starts the page record under the same name that onPause ends.
        MobclickAgent.onPageStart("LoginActivity");
        super.onResume();
    }
}
