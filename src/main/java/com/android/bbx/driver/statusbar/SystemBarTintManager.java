package com.android.bbx.driver.statusbar;

import android.app.Activity;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * 状态栏着色：透明状态栏（API 19+）下在窗口顶部放一个与状态栏等高的着色视图。
 */
public class SystemBarTintManager {

	private boolean statusBarAvailable;
	private View statusBarTintView;

	public SystemBarTintManager(Activity activity) {
		Window win = activity.getWindow();
		ViewGroup decorViewGroup = (ViewGroup) win.getDecorView();
		if (Build.VERSION.SDK_INT >= 19) {
			int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
			statusBarAvailable = (win.getAttributes().flags & bits) != 0;
		}
		if (statusBarAvailable) {
			statusBarTintView = new View(activity);
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
			params.gravity = Gravity.TOP;
			statusBarTintView.setLayoutParams(params);
			statusBarTintView.setVisibility(View.GONE);
			decorViewGroup.addView(statusBarTintView);
		}
	}

	private static int getStatusBarHeight(Activity activity) {
		int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
		return resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
	}

	public void setStatusBarTintEnabled(boolean enabled) {
		if (statusBarAvailable) {
			statusBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
		}
	}

	/** res 为 0 时清除背景 */
	public void setStatusBarTintResource(int res) {
		if (statusBarAvailable) {
			statusBarTintView.setBackgroundResource(res);
		}
	}

	public void setStatusBarTintColor(int color) {
		if (statusBarAvailable) {
			statusBarTintView.setBackgroundColor(color);
		}
	}
}
