/*
 * Callback that receives a single flag, true when the dialog is shown.
 */
package com.android.bbx.driver.interfaces.listener;

/**
 * 设置对话框的显示状态
 */
public interface OnSetDialogStatusListener {
    public void setDialogStatus(boolean isShown);
}
