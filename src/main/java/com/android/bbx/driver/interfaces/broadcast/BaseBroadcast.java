package com.android.bbx.driver.interfaces.broadcast;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BaseBroadcast extends BroadcastReceiver {
	Activity activity;

	public BaseBroadcast(Activity activity2) {
		activity = activity2;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (activity != null && activity.isFinishing()) {
			return;
		}
	}
}
