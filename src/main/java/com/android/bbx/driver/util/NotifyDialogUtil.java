/*
 * Builds a modal notice dialog from the dialog_notify layout with a title, a message and up to two
 * buttons, and speaks the title and message through BaiduTTSUtil. The int overloads turn resource
 * ids into strings, and all of them end in the String create, which shows the dialog and passes
 * its view to init. Each button listener extends OnBaseClick, which dismisses the dialog before
 * the OnAction callback runs.
 */
package com.android.bbx.driver.util;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.bbxpc_gwc_driver.R;
import com.dranevo.androidapi.util.DebugUtil;

/**
 * 对话框 帮助工具类
 */

public class NotifyDialogUtil {

    public static void create(Context mContext, String notifyTitle, String message, int confirm, int cancel, OnAction onAction) {
        // -1 becomes an empty string, which init treats as no button; any other value must be a
        // valid string resource id.
        String strConfirm = confirm != -1 ? mContext.getString(confirm) : "";
        String strCancel = cancel != -1 ? mContext.getString(cancel) : "";
        create(mContext, notifyTitle, message, strConfirm, strCancel, onAction);
    }

    /**
     * @param mContext
     * @param tag       标题tag
     * @param notice    提示语
     * @param confirm   确定btn
     * @param cancel    取消btn
     * @param onAction  按钮回调
     */
    public static void create(Context mContext, int tag, String notice, int confirm, int cancel, OnAction onAction) {
        String strConfirm = confirm != -1 ? mContext.getString(confirm) : "";
        String strCancel = cancel != -1 ? mContext.getString(cancel) : "";
        DebugUtil.printDebugInfo("--------6----------");
        create(mContext, mContext.getString(tag), notice, strConfirm, strCancel, onAction);
    }

    public static void create(Context mContext, String tag, String notice, String confirm, String cancel, OnAction onAction) {
        OnAction action = onAction;
        // Not cancelable, so the back key does not close it; the buttons wired in init dismiss it.
        final Dialog dialog = new Dialog(mContext, R.style.alert_dialog);
        LayoutInflater Inflater = (LayoutInflater) mContext.getSystemService("layout_inflater");
        View view = Inflater.inflate(R.layout.dialog_notify, null);
        dialog.setCancelable(false);
        // show() runs before setContentView; init looks up the views only after the content is
        // set.
        dialog.show();
        dialog.setContentView(view);
        init(view, dialog, tag, notice, confirm, cancel, action);
        // Title and message are joined with a comma into one utterance.
        BaiduTTSUtil.play(mContext, tag + "," + notice);
    }

    public static void init(final View view, final Dialog dialog, String tag, String notice,
                            String confirm, String cancel, final OnAction onAction) {
        // An empty title or message leaves the layout's own text in place.
        if (!TextUtils.isEmpty(tag))
            ((TextView) view.findViewById(R.id.tv_tag)).setText(tag);
        if (!TextUtils.isEmpty(notice))
            ((TextView) view.findViewById(R.id.tv_notify)).setText(notice);
        // The confirm button is made visible and given a listener only when text is given;
        // otherwise it keeps the layout's visibility, whereas cancel is hidden.
        if (!TextUtils.isEmpty(confirm)) {
            Button ok = (Button) view.findViewById(R.id.btn_ok);
            ok.setVisibility(View.VISIBLE);
            ok.setText(confirm);
            ok.setOnClickListener(new OnBaseClick(dialog) {
                @Override
                public void onClick(View v) {
                    super.onClick(v);
                    if (onAction != null) {
                        onAction.onOk();
                    }
                }
            });
        }

        final Button button = (Button) view.findViewById(R.id.btn_cancel);
        if (!TextUtils.isEmpty(cancel)) {
            button.setText(cancel);
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(new OnBaseClick(dialog) {
                @Override
                public void onClick(View v) {
                    super.onClick(v);
                    if (onAction != null) {
                        onAction.onCancel();
                    }
                }
            });
        } else if (button != null) {
            button.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the dialog and dismisses it on click; subclasses call super.onClick first, so the
     * dialog closes before their callback runs.
     */
    public abstract static class OnBaseClick implements View.OnClickListener {

        public Dialog dialog;

        public OnBaseClick(Dialog dialog) {
            super();
            this.dialog = dialog;
        }

        public void dismiss() {
            if (dialog != null)
                dialog.dismiss();
        }

        @Override
        public void onClick(View v) {
            dismiss();
        }
    }

    public interface OnAction {
        void onOk();

        void onCancel();
    }
}
