/*
 * Shows short messages through one shared Toast that is created on first use and afterwards only
 * has its text replaced, so repeated calls update one Toast instead of stacking new ones;
 * cancelToast hides it if it exists.
 */
package com.dranevo.androidapi.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    private static Toast mToast = null;
    private static int ShowTime = 500;

    /**
     * The context is used only when no Toast exists yet, so later calls keep the Toast built from
     * the first context.
     */
    private static void setCurrentToast(Context context, int resId) {
        if (mToast != null) {
            mToast.setText(resId);
        } else {
            mToast = Toast.makeText(context, resId, ShowTime);
        }
    }

    private static void setCurrentToast(Context context, String res) {
        if (mToast != null) {
            mToast.setText(res);
        } else {
            mToast = Toast.makeText(context, res, ShowTime);
        }
    }

    public static void showToast(Context context, int resId) {
        setCurrentToast(context, resId);
        mToast.show();
    }

    public static void showToast(Context context, String text) {
        setCurrentToast(context, text);
        mToast.show();
    }

    public static void cancelToast() {
        if (mToast != null) {
            mToast.cancel();
        }
    }
}
