/*
 * A dialog holding only a horizontal MyProgressBar on a 0 to 100 scale, reached through
 * getProgressBar; the back key and outside taps cannot dismiss it.
 */
package com.android.bbx.driver.services.baidu.ui;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.widget.LinearLayout;

import com.android.bbxpc_gwc_driver.R;

/**
 * 强制更新时的下载进度对话框，不能取消。
 */
public class MyUpdateDailog extends Dialog {

	private MyProgressBar progressBar;

	public MyUpdateDailog(Context context) {
		super(context);
		setTitle(R.string.downloading);
		setCancelable(false);
		setCanceledOnTouchOutside(false);

		// 16 dp in pixels for the current density; the bar is twice that, 32 dp, tall.
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
				context.getResources().getDisplayMetrics());
		LinearLayout layout = new LinearLayout(context);
		layout.setPadding(padding, padding, padding, padding);
		progressBar = new MyProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		progressBar.setMax(100);
		progressBar.setProgress(0);
		layout.addView(progressBar, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, padding * 2));
		setContentView(layout);
	}

	public MyProgressBar getProgressBar() {
		return progressBar;
	}
}
