/*
 * Wraps a network AsyncTask with a delayed loading dialog and turns the SDK's BaseNetwork result
 * into onSuccess or onFailed calls for subclasses. Subclasses produce the result in
 * doInBackground. onPreExecute checks connectivity and either schedules the dialog after
 * DELAY_TIME milliseconds or cancels the task and posts an offline failure through handler.
 * onPostExecute checks connectivity again, maps error codes and then dismisses the dialog. The
 * posted showDialog runnable and these callbacks share the isLoading and isCancel flags, so a
 * dialog scheduled for a request that has already finished is not shown.
 */
package com.android.bbx.driver.net.base;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.android.bbx.driver.util.LoadingDialog;
import com.android.bbx.driver.util.Logs;
import com.android.bbxpc_gwc_driver.R;
import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.api.sdk.net.base.BaseNetwork;

public abstract class BaseAsyncTask extends AsyncTask<Object, Object, Object> {
    /**
     * Passed to onFailed in place of the server code when the server reports -10105 or -10108.
     */
    public static int OUTTIME_TOKEN = 200;
    /**
     * 网络为空
     */
    public static int NET_ERROR = 1000007;

    protected Context context;

    private String loadingText;

    private LoadingDialog loadingDialog;

    /**
     * Milliseconds before the dialog appears. A request that finishes sooner shows no dialog,
     * because completion clears isLoading and sets isCancel before the runnable checks them.
     */
    public int DELAY_TIME = 500;

    private boolean isShowDialog = true;// 显示加载框

    public int type;// 请求的类型

    private boolean isReturnString = false;// 是否返回string

    public boolean isLoading = false; // 是否在加載中

    /**
     * This is read only when the dialog is built in the constructor, so calling setLoadCancel
     * later does not change a dialog that already exists.
     */
    public boolean isLoadCancel = true;

    public boolean isCancel = false; // 是否取消加载框

    /**
     * A Handler made without a Looper argument binds to the looper of the constructing thread, so
     * the task must be constructed on a thread that has one, normally the main thread.
     */
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                // Offline path from onPreExecute: closes any dialog and reports NET_ERROR, as
                // onPostExecute does when the network is gone.
                case 1:
                    dismissLoadingDialog();
                    onFailed(NET_ERROR, context.getResources().getString(R.string.no_network), null);

                    break;

                default:
                    break;
            }

            super.handleMessage(msg);
        }
    };

    public Runnable showDialog = new Runnable() {

        @Override
        public void run() {
            showLoadingDialog();
        }
    };

    public BaseAsyncTask(Context context) {
        super();
        this.context = context;
        // Here isShowDialog still holds its initializer value true, so this constructor always
        // builds the dialog.
        if (isShowDialog) {
            initLoadingDialog();
        }
    }

    public BaseAsyncTask(Context context, String loadingText, boolean isShowDialog) {
        this.context = context;
        this.loadingText = loadingText;
        this.isShowDialog = isShowDialog;

        if (isShowDialog) {
            initLoadingDialog();
        }

    }

    public BaseAsyncTask(Context context, boolean isShowDialog) {
        super();
        this.context = context;
        this.isShowDialog = isShowDialog;
        if (isShowDialog) {
            initLoadingDialog();
        }
    }

    private void initLoadingDialog() {
        loadingDialog = new LoadingDialog(context, isLoadCancel);
        if (loadingText == null || TextUtils.isEmpty(loadingText)) {
            loadingText = context.getString(R.string.loading);
        }
    }

    /**
     * The dialog shows only if it was not dismissed (isCancel false), the request is still running
     * (isLoading true), the dialog exists and is hidden, and dialogs are enabled. Any exception
     * from showing is printed and swallowed.
     */
    private void showLoadingDialog() {
        try {
            if (!isCancel) {
                if (isLoading) {
                    if (loadingDialog != null && !loadingDialog.isShowing()) {
                        if (isShowDialog) {
                            isCancel = false;
                            loadingDialog.show();
                        }

                    }

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void dismissLoadingDialog() {
        try {
            if (loadingDialog != null) {
                //不管取消没，只要定义的了，则dismiss
                {
                    // isCancel is set first so that a showDialog runnable still pending cannot
                    // open the dialog after dismissal.
                    isCancel = true;
                    loadingDialog.dismiss();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onPreExecute() {
        // With no network the request is cancelled, so onPostExecute does not run, and failure
        // is reported once, at once, through the handler.
        if (SystemUtil.getNetworkStatus(context)) {
            super.onPreExecute();
            isLoading = true;
            if (isShowDialog) {
                handler.postDelayed(showDialog, DELAY_TIME);
            }
        } else {
            cancel(false);
            Message msg = new Message();
            msg.what = 1;
            handler.sendMessage(msg);
        }

    }

    @Override
    protected void onPostExecute(Object result) {

        // Connectivity is checked again at completion. If the network dropped, the result is
        // discarded and NET_ERROR is reported even for a successful response.
        if (SystemUtil.getNetworkStatus(context)) {
            isLoading = false;
            // A null or non-BaseNetwork result goes to the else branch and reports -10000 with the
            // local no-network text.
            if (result instanceof BaseNetwork) {
                BaseNetwork base = (BaseNetwork) result;
                if (base == null || !base.getSuccess()) {
                    // Codes map in order: -10105 or -10108 become OUTTIME_TOKEN with the server
                    // message, -10000 keeps its code but uses the local no-network text, and any
                    // other code passes through with the server message and data.
                    int errcode = base.getCode();
                    //-10105 token过期
                    if (errcode == -10105 || errcode == -10108) {
                        onFailed(OUTTIME_TOKEN, base.getMsg(), null);
                    } else {
                        if (errcode == -10000) {

                            onFailed(errcode, context.getResources()
                                    .getString(R.string.no_network), null);

                        } else {

                            onFailed(errcode, base.getMsg(), base.getData());
                        }

                    }

                } else {
                    // When setIsReturnString(true) was called before execution, the success branch
                    // hands over the response string instead of the parsed data object.
                    if (isReturnString) {
                        onSuccess(base.getString());
                    } else {
                        onSuccess(base.getData());
                    }

                }

            } else {
                onFailed(-10000, context.getResources().getString(R.string.no_network), null);
            }

            // Dismissal comes after the callbacks, so the dialog stays up while onSuccess or
            // onFailed runs.
            dismissLoadingDialog();

            super.onPostExecute(result);
        } else {
            Logs.logError("-------disDialog----");
            dismissLoadingDialog();
            onFailed(NET_ERROR, context.getResources().getString(R.string.no_network), null);
        }

    }

    protected int getType() {
        return type;
    }

    protected void setType(int type) {

        this.type = type;
    }

    public void setIsReturnString(boolean is) {
        isReturnString = is;
    }

    public void setLoadCancel(boolean isCancel) {
        this.isLoadCancel = isCancel;
    }

    /**
     * finish当前的activity
     */
    public void finishAct() {
        // Only an Activity context can be finished; any other context is ignored, and an activity
        // already finishing is not finished again.
        if (isAct()) {
            Activity ay = (Activity) context;
            if (!ay.isFinishing()) {
                ay.finish();
            }

        }

    }

    public boolean isAct() {
        if (this.context instanceof Activity) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Runs on the main thread with the parsed data, or with the response string when
     * isReturnString is set.
     */
    public abstract void onSuccess(Object data);

    /**
     * error is OUTTIME_TOKEN, NET_ERROR, -10000 or the server's own code; data is passed only for
     * server codes that pass through and is null in every other case.
     */
    public abstract void onFailed(int error, String msg, Object data);
}
