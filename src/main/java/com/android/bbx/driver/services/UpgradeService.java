/*
 * Downloads an update package on a background thread and hands it to the system installer.
 * onStartCommand checks the request, turns away a second one while isDownloading is set, and
 * starts DownloadThread. The thread streams the body into the file and refreshes a progress
 * notification as the percentage changes, then posts the outcome to the main thread. There the
 * notification is cancelled, the flag cleared, and the file is installed or deleted before the
 * service stops itself.
 */
package com.android.bbx.driver.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.android.bbx.driver.interfaces.comm.CommValues;
import com.android.bbx.driver.util.Logs;
import com.android.bbxpc_gwc_driver.R;
import com.dranevo.androidapi.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 版本更新：把 intent_url 指向的安装包下载到 UPDATA_PATH，通知栏显示进度，下载完成后请求安装。
 * intent_type 为 true（强制更新）时进度通知不可清除。
 */
public class UpgradeService extends Service implements CommValues {

	private static final int NOTIFY_ID = 0x5550;
	private static final String CHANNEL_ID = "upgrade";

	private NotificationManager notificationManager;
	private Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Read and written only on the main thread: onStartCommand runs there, and the download result
	 * is posted there.
	 */
	private boolean isDownloading = false;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		String url = intent == null ? null : intent.getStringExtra(INTENT_URL);
		if (TextUtils.isEmpty(url)) {
			// An empty request must not stop a service that is still downloading.
			if (!isDownloading) {
				stopSelf();
			}
			return START_NOT_STICKY;
		}
		if (isDownloading) {
			ToastUtil.showToast(this, R.string.downloading);
			return START_NOT_STICKY;
		}
		isDownloading = true;
		String version = intent.getStringExtra(INTENT_VERSION);
		boolean force = intent.getBooleanExtra(INTENT_TYPE, false);
		// Assigned before the thread starts, because showProgress uses it from that thread.
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		ToastUtil.showToast(this, R.string.downloa_start);
		// Version 2.1 gives official_driver_2.1.apk; with no version the file is
		// official_driver_new.apk.
		File file = new File(UPDATA_PATH, "official_driver_" + (version == null ? "new" : version) + ".apk");
		new DownloadThread(url, file, force).start();
		return START_NOT_STICKY;
	}

	private class DownloadThread extends Thread {
		private final String url;
		private final File file;
		private final boolean force;

		DownloadThread(String url, File file, boolean force) {
			this.url = url;
			this.file = file;
			this.force = force;
		}

		@Override
		public void run() {
			boolean ok = false;
			HttpURLConnection conn = null;
			try {
				File dir = file.getParentFile();
				if (!dir.exists()) {
					dir.mkdirs();
				}
				conn = (HttpURLConnection) new URL(url).openConnection();
				conn.setConnectTimeout(CONNECTION_TIMEOUT);
				conn.setReadTimeout(SO_TIMEOUT);
				if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
					// This is -1 when the server sends no length, and the percentage then stays at
					// 0.
					long total = conn.getContentLength();
					long done = 0;
					int lastPercent = -1;
					showProgress(0, force);
					InputStream in = conn.getInputStream();
					OutputStream out = new FileOutputStream(file);
					try {
						byte[] buf = new byte[8192];
						int len;
						while ((len = in.read(buf)) != -1) {
							out.write(buf, 0, len);
							done += len;
							// done*100 is computed in long; for example, 500000 of 2000000 bytes
							// gives 25.
							int percent = total > 0 ? (int) (done * 100 / total) : 0;
							// Notifies once per whole-percent step rather than once per 8 KB
							// buffer.
							if (percent != lastPercent) {
								lastPercent = percent;
								showProgress(percent, force);
							}
						}
					} finally {
						out.close();
						in.close();
					}
					// With a known length, a short body counts as failure. With an unknown length,
					// any read that completes counts as success. A non-200 response leaves ok
					// false.
					ok = total <= 0 || done == total;
				}
			} catch (Exception e) {
				Logs.e("----UpgradeService---download failed: " + e);
			} finally {
				if (conn != null) {
					conn.disconnect();
				}
			}
			final boolean success = ok;
			// Posting to the main looper keeps the toasts, the flag and stopSelf on the UI thread.
			handler.post(new Runnable() {
				@Override
				public void run() {
					notificationManager.cancel(NOTIFY_ID);
					isDownloading = false;
					if (success) {
						ToastUtil.showToast(UpgradeService.this, R.string.downloa_complete);
						install(file);
					} else {
						file.delete();
						ToastUtil.showToast(UpgradeService.this, R.string.downloa_fail);
					}
					stopSelf();
				}
			});
		}
	}

	private void showProgress(int percent, boolean force) {
		Notification.Builder builder;
		// API 26 and later need a channel, created once at low importance so progress updates make
		// no sound.
		if (Build.VERSION.SDK_INT >= 26) {
			if (notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
				notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
						getString(R.string.upgrade), NotificationManager.IMPORTANCE_LOW));
			}
			builder = new Notification.Builder(this, CHANNEL_ID);
		} else {
			builder = new Notification.Builder(this);
		}
		// setOngoing(force) keeps a forced-update notification from being swiped away;
		// setOnlyAlertOnce stops repeated updates from alerting again.
		builder.setSmallIcon(R.drawable.app_logo)
				.setContentTitle(getString(R.string.upgrade))
				.setContentText(getString(R.string.downloading) + " " + percent + "%")
				.setProgress(100, percent, false)
				.setOnlyAlertOnce(true)
				.setOngoing(force);
		notificationManager.notify(NOTIFY_ID, builder.build());
	}

	/**
	 * 请求安装下载好的安装包
	 */
	private void install(File file) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// Needed because the activity is started from a service context.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Uri uri;
		if (Build.VERSION.SDK_INT >= 24) {
			uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		} else {
			uri = Uri.fromFile(file);
		}
		intent.setDataAndType(uri, "application/vnd.android.package-archive");
		startActivity(intent);
	}
}
