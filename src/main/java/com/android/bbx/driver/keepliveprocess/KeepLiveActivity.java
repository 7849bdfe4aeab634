/*
 * Shrinks its window to a single pixel at the top-left corner of the screen, then passes itself to
 * KeepLiveActivityManager.setKeepLiveActivity, so that manager holds this instance.
 */
package com.android.bbx.driver.keepliveprocess;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * 保活用的1像素Activity，在左上角显示，由 KeepLiveActivityManager 开启和结束。
 */
public class KeepLiveActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window window = getWindow();
		window.setGravity(Gravity.LEFT | Gravity.TOP);
		WindowManager.LayoutParams params = window.getAttributes();
		params.x = 0;
		params.y = 0;
		params.width = 1;
		params.height = 1;
		window.setAttributes(params);
		KeepLiveActivityManager.getInstance(this).setKeepLiveActivity(this);
	}
}
