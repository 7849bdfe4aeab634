/*
 * Starts an activity by class, with optional extras and delay; only the delayed form also finishes
 * the calling activity.
 */
package com.android.bbx.driver.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * 界面跳转；延时跳转在启动新界面后结束当前界面。
 */
public class IntentUtil {

	public static void toActivity(Context context, Class<?> cls) {
		start(context, cls, null);
	}

	public static void toActivity(Context context, Class<?> cls, long delay) {
		toActivity(context, cls, delay, null);
	}

	public static void toActivity(final Context context, final Class<?> cls, long delay, final Bundle bundle) {
		// Posted to the main looper even when delay is 0, so the start and the finish run on the
		// UI thread.
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				// A screen that is already closing when the delay ends starts nothing.
				if (context instanceof Activity && ((Activity) context).isFinishing()) {
					return;
				}
				start(context, cls, bundle);
				if (context instanceof Activity) {
					((Activity) context).finish();
				}
			}
		}, delay);
	}

	private static void start(Context context, Class<?> cls, Bundle bundle) {
		Intent intent = new Intent(context, cls);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		// Starting an activity from a non-activity context, such as a service, requires
		// FLAG_ACTIVITY_NEW_TASK.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}
}
