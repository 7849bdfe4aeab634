/*
 * Adds a tint view at the top of the activity's decor view, sized to the status bar inset, and
 * exposes setters for its visibility and background. Every setter does nothing unless the window
 * already had translucent status when this manager was built.
 */
package com.android.bbx.driver.statusbar;

import android.app.Activity;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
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
			// Only the existing window flag is checked, so FLAG_TRANSLUCENT_STATUS must be set
			// before construction; below API 19 the value stays false.
			statusBarAvailable = (win.getAttributes().flags & bits) != 0;
		}
		if (statusBarAvailable) {
			statusBarTintView = new View(activity);
			// Height starts at 0; the insets listener below fills it in.
			final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0);
			params.gravity = Gravity.TOP;
			statusBarTintView.setLayoutParams(params);
			// 与窗口实际留出的状态栏等高：取送到该视图的顶部系统窗口边距
			statusBarTintView.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
				@Override
				public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
					params.height = insets.getSystemWindowInsetTop();
					v.setLayoutParams(params);
					return insets;
				}
			});
			// Stays hidden until setStatusBarTintEnabled(true).
			statusBarTintView.setVisibility(View.GONE);
			decorViewGroup.addView(statusBarTintView);
		}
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
