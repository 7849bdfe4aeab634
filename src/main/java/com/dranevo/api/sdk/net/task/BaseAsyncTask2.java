/*
 * Runs background work as an AsyncTask with an optional delayed loading dialog, and treats any
 * non-null result as success. onPreExecute sets isLoading and, when isShow is set, posts
 * showDialog after DELAY_TIME. onPostExecute tears the dialog down first and then calls onSuccess
 * or onFailed, so the callbacks run with the dialog already gone.
 */
package com.dranevo.api.sdk.net.task;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;

import com.dranevo.api.R;
import com.android.bbx.driver.util.LoadingDialog;

public abstract class BaseAsyncTask2 extends AsyncTask<Object, Object, Object> {
    protected Context context;
    public int DELAY_TIME = 500;
    public boolean isLoadCancel = true;
    /**
     * Off by default, so the one-argument constructor never shows the dialog.
     */
    private boolean isShow = false;
    private boolean isReturnString = false;
    public boolean isLoading = false;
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

    public BaseAsyncTask2(Context context) {
        this.context = context;
        initDialog();
    }

    public BaseAsyncTask2(Context context, boolean isShow) {
        this.context = context;
        this.isShow = isShow;
        initDialog();
    }

    public BaseAsyncTask2(Context context, String msg, boolean isShow) {
        this.context = context;
        this.msg = msg;
        this.isShow = isShow;
        initDialog();
    }

    private void initDialog() {
        // isLoadCancel is read here, during construction; a later setLoadCancel does not reach
        // this dialog.
        dialog = new LoadingDialog(context, isLoadCancel);
        if (msg == null || TextUtils.isEmpty(msg)) {
            msg = context.getString(R.string.loading);
        }
    }

    private void showDialog() {
        try {
            // The isLoading check stops a late run of showDialog from showing the dialog after the
            // work is done.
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
            // The handler belongs to the thread that built the task, so the dialog is shown on
            // that thread.
            handler.postDelayed(showDialog, DELAY_TIME);
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        // onPostExecute clears isLoading, removes a pending runnable and dismisses the dialog,
        // so a dialog already shown does not stay open.
        isLoading = false;
        handler.removeCallbacks(showDialog);
        disDialog();
        // Any non-null object counts as success, whatever it holds; null becomes onFailed with
        // code 0 and an empty message.
        if (result != null) {
            onSuccess(result);
        } else {
            onFailed(0, "");
        }
    }

    public abstract void onFailed(int errCode, String errMsg);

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
     * Finishes context only if it is an Activity that is not already finishing.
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
