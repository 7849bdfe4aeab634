/*
 * Receives download events for an update apk and reports progress in one of two ways chosen at
 * construction. When showDialog is true it uses a MyUpdateDailog and its MyProgressBar; otherwise
 * it posts a status-bar notification. On completion it passes the file path to
 * BDAutoUpdateSDK.cpUpdateInstall, and toasts announce start, completion, failure and stop. Every
 * notification is posted and cancelled under the same id (the ic_launcher drawable id), so each
 * progress update replaces the previous one.
 */
package com.android.bbx.driver.services.baidu;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import com.android.bbx.driver.activity.WelcomeActivity;
import com.android.bbx.driver.services.baidu.ui.MyProgressBar;
import com.android.bbx.driver.services.baidu.ui.MyUpdateDailog;
import com.android.bbxpc_gwc_driver.R;
import com.baidu.autoupdatesdk.BDAutoUpdateSDK;
import com.baidu.autoupdatesdk.CPUpdateDownloadCallback;
import com.dranevo.androidapi.util.ToastUtil;

public class UpdateDownloadCallback implements CPUpdateDownloadCallback {
	private NotificationManager notificationManager;
	private Context context;
	private Notification notification;
	private boolean showDialog;
	private MyProgressBar progressBar;
	private MyUpdateDailog dailog;

	/**
	 * The dialog or notification appears as soon as the object is built, before the SDK reports
	 * onStart.
	 */
	public UpdateDownloadCallback(final Context context, boolean showDialog) {
		this.context = context;
		this.showDialog = showDialog;
		notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// 强制更新时显示进度对话框
		if (showDialog) {
			dailog = new MyUpdateDailog(context);
			dailog.show();
			progressBar = dailog.getProgressBar();
		} else {
			// 开启Notification
			showNotification();
		}
	}

	@Override
	public void onDownloadComplete(String fullPath) {
		ToastUtil.showToast(context,
				R.string.downloa_complete);
		// Install starts immediately. The progress dialog is not dismissed here; in dialog mode
		// only its bar is hidden, at 100 percent.
		BDAutoUpdateSDK.cpUpdateInstall(context, fullPath);
	}

	@Override
	public void onStart() {
		ToastUtil.showToast(context,
				R.string.downloa_start);
	}

	@Override
	public void onPercent(int percent, long rcvLen, long fileSize) {
		// progressDailog
		if (progressBar != null) {
			progressBar.setProgress(percent);
			if (percent == 100) {
				progressBar.setVisibility(View.GONE);
			}
		} else {
			if (!showDialog) {
				updateProgressNotification(percent);
			}
		}
	}

	@Override
	public void onFail(Throwable error, String content) {
		// Failure closes the dialog but leaves any notification showing its last progress.
		if (dailog != null) {
			dailog.dismiss();
		}
		ToastUtil.showToast(context,
				R.string.downloa_fail);
	}

	@Override
	public void onStop() {
		if (dailog != null) {
			dailog.dismiss();
		}
		// Stop removes the notification only in notification mode, since none was posted
		// otherwise.
		if (!showDialog) {
			cancelNotification();
		}
		ToastUtil.showToast(context,
				R.string.downloa_stop);
	}

	/**
	 * Initial notification shows "download ready" with the bar at 0 of 100. Tapping it opens
	 * WelcomeActivity in a new task, and FLAG_AUTO_CANCEL removes it on tap.
	 */
	private void showNotification() {
		notification = getNotify(com.dranevo.api.R.string.upgrade);
		RemoteViews contentView = new RemoteViews(context.getPackageName(),
				com.dranevo.api.R.layout.notify_upgrade);
		contentView.setTextViewText(com.dranevo.api.R.id.textprogress,
				context.getString(R.string.download_ready));
		contentView.setTextViewText(com.dranevo.api.R.id.download_complete, "");
		contentView.setProgressBar(com.dranevo.api.R.id.progressBar1, 100, 0, false);
		notification.contentView = contentView;

		Intent intent = new Intent();
		intent.setClass(context, WelcomeActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
				intent, PendingIntent.FLAG_UPDATE_CURRENT);
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.contentIntent = contentIntent;
		notificationManager.notify(com.dranevo.api.R.drawable.ic_launcher,
				notification);
	}

	public Notification getNotify(int stringId) {
		return new Notification(com.dranevo.api.R.drawable.ic_launcher,
				context.getString(stringId), System.currentTimeMillis());
	}

	// 更新PROGRESS
	private void updateProgressNotification(int progress) {

		RemoteViews contentView;
		// Builds a fresh notification if none exists yet, so a progress update never dereferences
		// a null notification.
		if (notification == null) {
			notification = new Notification(com.dranevo.api.R.drawable.ic_launcher,
					context.getString(com.dranevo.api.R.string.upgrade), System
							.currentTimeMillis());
			contentView = new RemoteViews(context.getPackageName(),
					com.dranevo.api.R.layout.notify_upgrade);
			notification.contentView = contentView;
		} else {
			contentView = notification.contentView;
		}
		contentView.setTextViewText(com.dranevo.api.R.id.download_complete, "");
		int percent = progress;
		// Only the text is capped: 100 shows "100%" while 105 shows "99%". The bar still receives
		// the raw value.
		if (progress > 100) {
			percent = 99;
		}
		contentView.setTextViewText(com.dranevo.api.R.id.textprogress, context
				.getString(com.dranevo.api.R.string.app_name)
				+ "(" + percent + "%)");
		contentView.setProgressBar(com.dranevo.api.R.id.progressBar1, 100,
				progress, false);

		notificationManager.notify(com.dranevo.api.R.drawable.ic_launcher,
				notification);
	}

	// 取消Notification
	private void cancelNotification() {
		notificationManager.cancel(com.dranevo.api.R.drawable.ic_launcher);
	}
}
