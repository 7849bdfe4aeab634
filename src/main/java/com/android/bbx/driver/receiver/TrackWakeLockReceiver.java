/*
 * Holds the wake lock passed in while the screen is off and lets it go when the screen turns on or
 * the user unlocks. The extras of the trace GPS status broadcast are written to the log.
 */
package com.android.bbx.driver.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.android.bbx.driver.util.Logs;

/**
 * 轨迹采集时的唤醒锁：灭屏时持有，亮屏或解锁时释放，防止锁屏后网络断开；记录鹰眼的GPS状态。
 */
public class TrackWakeLockReceiver extends BroadcastReceiver {

	private PowerManager.WakeLock wakeLock;

	public TrackWakeLockReceiver(PowerManager.WakeLock wakeLock) {
		this.wakeLock = wakeLock;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (Intent.ACTION_SCREEN_OFF.equals(action)) {
			// The isHeld checks match each acquire with a single release, so repeated screen
			// events do not stack holds.
			if (wakeLock != null && !wakeLock.isHeld()) {
				wakeLock.acquire();
			}
		} else if (Intent.ACTION_SCREEN_ON.equals(action) || Intent.ACTION_USER_PRESENT.equals(action)) {
			if (wakeLock != null && wakeLock.isHeld()) {
				wakeLock.release();
			}
		} else if ("com.baidu.trace.action.GPS_STATUS".equals(action)) {
			Logs.e("----TrackWakeLockReceiver---GPS_STATUS: " + intent.getExtras());
		}
	}
}
