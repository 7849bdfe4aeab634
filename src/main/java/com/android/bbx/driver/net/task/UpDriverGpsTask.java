/*
 * Uploads the driver's GPS position on a repeating schedule. start() copies this instance's random
 * taskId into the static onlyTaskid and posts refreshTask to the Handler. While the ids match,
 * refreshTask spawns a GetOrderTask thread, which uploads the position through ForSDk.upGpsInfo
 * and reposts refreshTask after nextRefreshDelay. Calling stop() or starting another instance ends
 * the loop for this one.
 */
package com.android.bbx.driver.net.task;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.android.bbx.driver.ForSDk;
import com.android.bbx.driver.interfaces.comm.CommValues;
import com.android.bbx.driver.interfaces.comm.HttpComm;
import com.dranevo.androidapi.util.SharedPreUtil;
import com.dranevo.api.sdk.model.comm.gps.Position;
import com.dranevo.api.sdk.model.comm.gps.UpDriverGpsBuild;
import com.dranevo.api.sdk.net.base.JsonBuild;

import java.util.Random;
import java.util.TimerTask;

public class UpDriverGpsTask implements CommValues,HttpComm {
	public UpDriverGpsTask(Context context) {
		this.context = context;
	}

	public UpDriverGpsBuild build;

	/**
	 * Returns null when there is no location or either coordinate is zero or negative;
	 * GetOrderTask then skips the upload but still reschedules.
	 */
	public UpDriverGpsBuild build() {
		if (build != null) {
			build = null;
		}
		build = new UpDriverGpsBuild(context);
		Position position = new Position(context);
		position.line_id = SharedPreUtil.getStringValue(context,
				"tc_id_lbb", "1");
		position.uid = ForSDk.getUid(context);
		position.location = ForSDk.getGps(context);
		build.command = 2;
		build.type = 1;
		build.position = position;

		if (position.location == null || position.location.lat == 0
				|| position.location.lng == 0 || position.location.lat < 0
				|| position.location.lng < 0) {
			return null;
		}
		return build;
	}

	/**
	 * Milliseconds between uploads: 15000 gives one every 15 seconds.
	 */
	public long nextRefreshDelay = 15000;
	/**
	 * The no-argument Handler binds to the Looper of the thread that constructs this object, and
	 * refreshTask runs on that thread.
	 */
	public Handler handler = new Handler();
	public  Context context;

	private TimerTask refreshTask = new TimerTask() {
		@Override
		public void run() {
			if (taskId == onlyTaskid) {
				new GetOrderTask().start();
			}
		}
	};
	public long taskId = new Random().nextInt();

	public void start() {
		onlyTaskid = taskId;
		handler.removeCallbacks(refreshTask);
		handler.post(refreshTask);
	}

	public static long onlyTaskid;

	public static void stop() {
		onlyTaskid = 0;
	}

	public class GetOrderTask extends Thread {

		@Override
		public void run() {
			super.run();
			try {
				UpDriverGpsBuild build = build();
				if (build != null) {
					Log.e("lbb", "------GetOrderTask---GPS---"
							+ new JsonBuild().setModel(build).getJsonString());
					ForSDk.upGpsInfo(ForSDk.getUid(context),
							new JsonBuild().setModel(build).getJsonString());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Rescheduled even after an exception or a null build, so only the id check in
			// refreshTask stops the loop.
			handler.removeCallbacks(refreshTask);
			handler.postDelayed(refreshTask, nextRefreshDelay);
		}
	}

}
