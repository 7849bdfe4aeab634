/*
 * Runs background work as an AsyncTask whose result is expected to be a BaseNetwork, shows a
 * loading dialog only if the work outlasts DELAY_TIME, and turns the result into onSuccess or
 * onFailed. onPreExecute sets isLoading and posts the showDialog runnable. onPostExecute clears
 * isLoading before anything else, so a runnable that fires late finds it false and shows nothing.
 * It then calls exactly one callback and dismisses the dialog. Subclasses supply doInBackground
 * and the two callbacks.
 */
package com.dranevo.api.sdk.net.task;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;

import com.dranevo.api.R;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.android.bbx.driver.util.LoadingDialog;

public abstract class BaseAsyncFailMesTask extends AsyncTask<Object, Object, Object> {
    /**
     * Code given to onFailed in place of the server codes -10105 and -10108.
     */
    public static int OUTTIME_TOKEN = 200;
    protected Context context;
    /**
     * Milliseconds to wait before the dialog may appear; work that finishes sooner never shows it.
     */
    public int DELAY_TIME = 500;
    private boolean isShow = true;
    private boolean isReturnString = false;
    public boolean isLoading = false;
    /**
     * Passed to LoadingDialog by initDialog during construction, so the dialog gets the value the
     * field holds at that moment.
     */
    public boolean isLoadCancel = true;
    public int type;
    public Handler handler = new Handler();
    private String msg;
    private LoadingDialog dialog;
    public Runnable showDialog = new Runnable() {

        @Override
        public void run() {
            showDialog();
        }
    };

    public BaseAsyncFailMesTask(Context context) {
        this.context = context;
        initDialog();
    }

    /**
     * @param context
     * @param isShow  是否show出loading
     */
    public BaseAsyncFailMesTask(Context context, boolean isShow) {
        this.context = context;
        this.isShow = isShow;
        initDialog();
    }

    /**
     * @param context
     * @param msg     自定义loading提示语
     * @param isShow  是否show出loading
     */
    public BaseAsyncFailMesTask(Context context, String msg, boolean isShow) {
        this.context = context;
        this.msg = msg;
        this.isShow = isShow;
        initDialog();
    }

    private void initDialog() {
        dialog = new LoadingDialog(context, isLoadCancel);
        // Falls back to the R.string.loading text when no message, or an empty one, was given.
        if (msg == null || TextUtils.isEmpty(msg)) {
            msg = context.getString(R.string.loading);
        }
    }

    private void showDialog() {
        try {
            // Shows only while the task still runs, the dialog is not up and showing is enabled;
            // any exception from show is printed and ignored.
            if (isLoading && dialog != null && !dialog.isShowing() && isShow) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void disDialog() {
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        isLoading = true;
        if (isShow) {
            handler.postDelayed(showDialog, DELAY_TIME);
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        isLoading = false;
        if (result != null && result instanceof BaseNetwork) {
            BaseNetwork base = (BaseNetwork) result;
            if (base != null && base.getSuccess()) {
                // With setIsReturnString(true) the raw response string is delivered instead of the
                // parsed model.
                if (isReturnString)
                    onSuccess(base.getString());
                else
                    onSuccess(base.getData());
            } else {
                int code = base.getCode();
                // For example, code -10105 reaches onFailed as 200 with the server message and an
                // empty string, so getData is not passed on.
                if(code == -10105 || code == -10108){
                    onFailed(OUTTIME_TOKEN, base.getMsg(),"");
                }else
                onFailed(code, base.getMsg(), base.getData());
            }
        } else {
            // A null or non-BaseNetwork result yields code 0 and a fixed message.
            onFailed(0, "default err msg","");
        }
        disDialog();
        super.onPostExecute(result);
    }

    public abstract void onFailed(int errCode, String errMsg, Object object);

    public abstract void onSuccess(Object result);

    protected int getType() {
        return type;
    }

    protected void setType(int type) {
        this.type = type;
    }

    public void setIsReturnString(boolean tag) {
        this.isReturnString = tag;
    }

    public void setLoadCancel(boolean isLoadCancel) {
        this.isLoadCancel = isLoadCancel;
    }

    /**
     * Finishes the host only when context is an Activity that is not already finishing; otherwise
     * does nothing.
     */
    public void finishAct() {
        if (isAct()) {
            Activity act = (Activity) context;
            if (!act.isFinishing()) {
                act.finish();
            }
        } else {
            return;
        }
    }

    public boolean isAct() {
        if (context instanceof Activity) {
            return true;
        } else {
            return false;
        }
    }
}
