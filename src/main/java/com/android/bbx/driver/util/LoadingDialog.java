package com.android.bbx.driver.util;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.android.bbxpc_gwc_driver.R;

/**
 * dialog 加载时
 */

public class LoadingDialog extends Dialog {

    /**
     * Mirrors the flag passed to setCancelable, which every constructor reaches through initView.
     */
    private boolean cancelable = true;
    TextView msgView;

    public LoadingDialog(Context context) {
        super(context, R.style.Dialog_bocop);
        initView(context,true);
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        initView(context,true);
    }

    public LoadingDialog(Context context, boolean cancelable) {
        super(context, R.style.Dialog_bocop);
        initView(context,cancelable);
    }

    /**
     * The cancelable argument goes to the superclass and to initView, which calls setCancelable with it,
     * so the dialog ends up cancelable only when the caller asks for it.
     */
    public LoadingDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context,cancelable);
    }

    /**
     * Back-press cancelling follows the flag, while touches outside never dismiss the dialog.
     */
    private void initView(Context context,boolean cancelable) {
        setContentView(View.inflate(context, R.layout.loading_dialog, null));
        setCancelable(cancelable);
        setCanceledOnTouchOutside(false);
        // The message view is looked up by an id from com.dranevo.api.R, so loading_dialog must
        // contain a view with that id or msgView stays null.
        msgView = (TextView) findViewById(com.dranevo.api.R.id.tv);

        getWindow().setWindowAnimations(R.anim.alpha_in);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    @SuppressLint("NewApi")
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void setCancelable(boolean flag) {
        // Stored before the superclass call so the field matches the state the dialog was given.
        this.cancelable = flag;
        super.setCancelable(flag);
    }

    /**
     * Concatenating with "" shows a null message as the text "null" instead of throwing.
     */
    public void setTextMsg(String msg) {
        msgView.setText("" + msg);
        msgView.setTextSize(10);
    }

    @Override
    public void setTitle(int titleId) {
        // Resolves the resource here and passes the string to the String overload.
        setTitle(getContext().getString(titleId));
    }

}
