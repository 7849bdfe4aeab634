/*
 * Runs update checks, downloads and installer hand-offs for a host app, with each job sent in as
 * an Intent action by the static helpers `startDownload`, `checkUpdate` and
 * `startAppStoreToUpdate`. `onHandleIntent` routes each action to its worker method. Results go
 * back through a `ResultReceiver` taken from the intent: code 17 marks download start, 18 a
 * progress step and 19 the final result. In that result, `error_code` is -1 for success and 2 for
 * failure. The static `sIsDownloading` flag is set for the whole length of a download, and while
 * it is set, further download and check requests are skipped. `onCreate` registers a crash handler
 * and uploads saved crash files.
 */
package com.qihoo.appstore.updatelib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.AndroidRuntimeException;
import android.util.Log;

import com.qihoo.appstore.crash.CrashReportManager;
import com.qihoo.appstore.crash.MyCrashHandler;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class CheckUpdateService extends MultiIntentService {

	private static final String EXTRA_RESULT_RECEIVER = "ResultReceiver";

	private static final String EXTRA_AUTO_DOWNLOAD = "AutoDownload";

	private static final String EXTRA_NOTIFICATION = "notification";

    /**
     * Intents with this action carry the downloaded APK as their data URI and a `DownloadInfo`
     * extra, which `doNotifyDownloadComplete` reads.
     */
    static final String ACTION_INSTALL_OR_OPEN_APPSTORE = "com.qihoo.checkupdate.sdk.ACTION_INSTALL_OR_OPEN_APPSTORE";

	private static final String ACTION_CHECKUPDATE = "com.qihoo.checkupdate.sdk.ACTION_CHECKUPDATE";

	private static final String ACTION_DOWNLOAD = "com.qihoo.checkupdate.sdk.ACTION_DOWNLOAD";

	private static final String ACTION_START_APPSTORE = "com.qihoo.checkupdate.sdk.ACTION_START_APPSTORE";

	private static final String TAG = "CheckUpdateService";

	private static final String EXTRA_AUTO_SHOW_DIALOG_OR_NOTIFICATION = "autoShowDialogOrNotification";

	/**
	 * Static, so every instance of the service in this process shares it. `doDownload` sets it at
	 * the start and clears it on each exit path.
	 */
	private static AtomicBoolean sIsDownloading = new AtomicBoolean(false);

    /**
     * Created in `onCreate` and cancelled in `onDestroy`.
     */
    private CrashReportManager mCrashReportManager;

	public CheckUpdateService() {
		super("CheckUpdateService");
	}

    @Override
    public void onCreate() {
        super.onCreate();

        // The handler is registered before old crash files are posted, so crashes during this
        // service's own work are also captured.
        MyCrashHandler.getInstance().register(getApplicationContext());
        mCrashReportManager = new CrashReportManager(getApplicationContext());

        // 提交Crash日志
        mCrashReportManager.postCrashFile();
    }

    @Override
    public void onDestroy() {

        // Stops any crash-log upload still in progress before the service goes away.
        if(mCrashReportManager != null) {
            mCrashReportManager.cancel();
        }

        super.onDestroy();
    }

	@Override
	protected void onHandleIntent(Intent intent) {

		String action = intent.getAction();

		if (ACTION_START_APPSTORE.equals(action)) {
			doStartAppStore(intent);
		} else if (ACTION_DOWNLOAD.equals(action)) {
			// A second download request that arrives while one is running is dropped rather than
			// queued.
			if (sIsDownloading.get()) {
				if (UpdateManager.isDebug()) {
					Log.d(TAG, "onStart doDownload(intent); downloading. skip");
				}
			} else {
				doDownload(intent);
			}
		} else if (ACTION_CHECKUPDATE.equals(action)) {
			doCheckupdate(intent);
		} else if (ACTION_INSTALL_OR_OPEN_APPSTORE.equals(action)) {
            // Exceptions are swallowed here, for example a `NullPointerException` from a missing
            // `DownloadInfo` extra, so that one bad completion intent does not crash the service.
            try{
                doNotifyDownloadComplete(intent);
            } catch(Exception e) {
                e.printStackTrace();
            }
		} else {
			if (UpdateManager.isDebug()) {
				Log.d(TAG, "onStart intent=" + intent.toUri(0) + ",fail,no action...");
			}
		}
	}

	protected void doNotifyDownloadComplete(Intent intent) {

        PackageInfo packageInfo = null;

        // The archive is parsed only when the data URI points to an existing file; otherwise
        // `packageInfo` stays null and the else branch below does nothing.
        Uri uri = ((intent != null) ? intent.getData() : null);
        String filePath = ((uri != null) ? uri.getPath() : null);

        if (filePath != null && new File(filePath).exists()) {
            packageInfo = getPackageManager().getPackageArchiveInfo(filePath, 0);
        }

		// Only an APK whose package name is the app store's takes this branch. Any other APK is
		// handled below.
		if (packageInfo != null && "com.qihoo.appstore".equals(packageInfo.packageName)) {
            // handle update download.
            DownloadInfo downloadInfo  = intent.getParcelableExtra("DownloadInfo");
            AppInfo appUpdateInfo = downloadInfo.updateInfo;
            // If the store is already installed, the update is handed to it. The last argument is
            // true when `Utils.isMyNewVersion` returns false for the update info.
            if (UpdateManager.isAppStoreInstalled(CheckUpdateService.this)) {
                // 当前状态：应用市场已经安装

                if ((downloadInfo != null) && (appUpdateInfo != null)) {

                    // 应用市场已安装，启动更新应用市场
                    Utils.startAppStoreToUpdate(CheckUpdateService.this, appUpdateInfo, appUpdateInfo.packageName, (!Utils.isMyNewVersion(CheckUpdateService.this, appUpdateInfo)));
                }

            } else {

                // 应用市场没有安装
                if (filePath != null && new File(filePath).exists()) {
                    // 显示安装dialog or 安装并启动应用市场

                    if (appUpdateInfo != null && "com.qihoo.appstore".equalsIgnoreCase(downloadInfo.packageName)
                            && downloadInfo != null && downloadInfo.autoInstallAndOpen) {

                        // 安装应用市场
                        if (installAndWaitComplete(CheckUpdateService.this,filePath,240000)) {
                            // 启动应用市场
                            Utils.startAppStoreToUpdate(CheckUpdateService.this, appUpdateInfo, appUpdateInfo.packageName, true);
                        }

                    } else {
                        // 显示安装dialog
                        try {

                            // Opens the file through the system viewer, using the MIME type the
                            // completion intent carried, so the user confirms the install.
                            Intent installIntent = new Intent(Intent.ACTION_VIEW);
                            installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            installIntent.setDataAndType(uri, intent.getType());
                            startActivity(installIntent);

                        } catch (Exception ex) {
                            if (UpdateManager.isDebug()) {
                                ex.printStackTrace();
                            }
                        }
                    }

                }
            }

		} else {
            // For other packages, the installer is shown only when all of these hold: the file
            // exists, a `DownloadInfo` is attached and `Utils.isMyNewPackage` accepts the
            // archive's package name and version code.
            DownloadInfo downloadInfo  = intent.getParcelableExtra("DownloadInfo");

            if (filePath != null && new File(filePath).exists() &&
                    downloadInfo != null && packageInfo != null && Utils.isMyNewPackage(this,packageInfo.packageName, packageInfo.versionCode)) {

                try {
                    Intent installIntent = new Intent(Intent.ACTION_VIEW);
                    installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    installIntent.setDataAndType(uri, intent.getType());
                    startActivity(installIntent);

                } catch (Exception ex) {
                    if (UpdateManager.isDebug()) {
                        ex.printStackTrace();
                    }
                }

            }

        }
	}

	/**
	 * Queues a download on the service. `doDownload` reads back the `DownloadInfo` and the
	 * receiver under these same keys.
	 */
	static void startDownload(Context context, DownloadInfo info, ResultReceiver receiver) {
		Intent intent = new Intent(context, CheckUpdateService.class);
		intent.setAction(ACTION_DOWNLOAD);
		intent.putExtra("DownloadInfo", info);
		intent.putExtra(EXTRA_RESULT_RECEIVER, receiver);
		context.startService(intent);
	}

	/**
	 * Queues an update check. The receiver extra is added only when one is given, so
	 * `doCheckupdate` then sends no result.
	 */
	static void checkUpdate(Context context, String packageName, boolean notification, ResultReceiver receiver, boolean autoShowDialogOrNotification) {
		Intent intent = new Intent(context, CheckUpdateService.class);
		intent.setAction(ACTION_CHECKUPDATE);
		intent.putExtra(EXTRA_NOTIFICATION, notification);
		intent.putExtra(EXTRA_AUTO_SHOW_DIALOG_OR_NOTIFICATION, autoShowDialogOrNotification);
		if (receiver != null) {
			intent.putExtra(EXTRA_RESULT_RECEIVER, receiver);
		}
		// The package name travels as the scheme-specific part of a "package:" URI, and
		// `doCheckupdate` reads it back from there.
		intent.setData(Uri.parse("package:" + packageName));

		context.startService(intent);

		// 通知应用市场的守护服务
		try {
			// Also starts the store's daemon service by explicit class name, passing start type
			// 2001 and the caller's package. Any exception is ignored, so the check above still
			// runs when this start fails.
			Intent daemonIntent = new Intent();
			daemonIntent.setClassName("com.qihoo.appstore", "com.qihoo.express.mini.service.DaemonCoreService");
			daemonIntent.putExtra("startType", 2001);
			daemonIntent.putExtra("start_type_app_package_name", context.getPackageName());
			context.startService(daemonIntent);
		} catch (Exception e) {

		}
	}

	static void startAppStoreToUpdate(Context context, AppInfo info, boolean autoDownload) {
		Intent intent = new Intent(context, CheckUpdateService.class);
		intent.setAction(ACTION_START_APPSTORE);
		intent.setData(Uri.parse("package:" + info.packageName));
		intent.putExtra(EXTRA_AUTO_DOWNLOAD, autoDownload);
		intent.putExtra("UpdateInfo", info);
		context.startService(intent);
	}

	/**
	 * The package comes from the data URI. The auto-download flag defaults to true when the extra
	 * is absent.
	 */
	private void doStartAppStore(Intent intent) {
		try {
			final Uri dataUri = intent.getData();
			String pkg = dataUri != null ? dataUri.getEncodedSchemeSpecificPart() : null;
			if (!TextUtils.isEmpty(pkg)) {
				AppInfo info = intent.getParcelableExtra("UpdateInfo");
				Utils.startAppStoreToUpdate(CheckUpdateService.this, info, pkg, intent.getBooleanExtra(EXTRA_AUTO_DOWNLOAD, true));
			} else {
				if (UpdateManager.isDebug()) {
					Log.e(TAG, "doStartAppStore packagename is null");
				}
			}
		} catch (Exception e) {
			if (UpdateManager.isDebug()) {
				Log.e(TAG, "doStartAppStore", e);
			}
		}
	}

	/**
	 * Synchronized on the service instance, so two update checks on this instance never run at the
	 * same time.
	 */
	private synchronized void doCheckupdate(Intent intent) {
		ResultReceiver receiver = null;
		if (intent != null) {
			receiver = intent.getParcelableExtra(EXTRA_RESULT_RECEIVER);
		}
		Bundle bundle = new Bundle();
		// Stays at 2 (failure) unless a response is parsed. A skipped check therefore reports 2
		// with no `error_msg`.
		int error_code = 2;
		try {
			if (sIsDownloading.get()) {
				if (UpdateManager.isDebug()) {
					Log.d(TAG, "onStart doCheckupdate downloading. skip");
				}
			} else {

				final Uri dataUri = intent.getData();
				String packageName = dataUri != null ? dataUri.getEncodedSchemeSpecificPart() : null;
				boolean notification = intent.getBooleanExtra(EXTRA_NOTIFICATION, false);
				// Defaults to true, so a check started without this extra may show UI on its own.
				boolean autoShowDialogOrNotification = intent.getBooleanExtra(EXTRA_AUTO_SHOW_DIALOG_OR_NOTIFICATION, true);
				if (TextUtils.isEmpty(packageName)) {
					if (UpdateManager.isDebug()) {
						Log.w(TAG, "doCheckupdate packageName is null,return");
					}
					bundle.putString("error_msg", "doCheckupdate packageName is null,return");
				} else {
					// The HTTP body is parsed as JSON into an `AppInfo`. The package name is then
					// overwritten with the requested one, so the receiver gets the name it asked
					// about.
					String httpResponse = HttpHelper.get(CheckUpdateService.this, Utils.getCheckUpdateUrl(CheckUpdateService.this, packageName));

					if (!TextUtils.isEmpty(httpResponse)) {
						AppInfo appInfo = new AppInfo(new JSONObject(httpResponse));
						appInfo.packageName = packageName;
						bundle.putParcelable("UpdateInfo", appInfo);

						// UI appears only for a new version when auto-show is on. `notification ==
						// false` opens the dialog activity; true posts a status-bar notification
						// instead.
						if (appInfo.isNewVersion && autoShowDialogOrNotification) {
							if (notification == false) {
								Intent dialogIntent = new Intent(CheckUpdateService.this, CheckUpdateAcitivty.class);
								dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								dialogIntent.putExtra("UpdateInfo", appInfo);
								startActivity(dialogIntent);
							} else {
								NotificationHelper.notifyNewUpdate(CheckUpdateService.this, appInfo);
							}
						}
						error_code = -1;
					} else {
						if (UpdateManager.isDebug()) {
							Log.e(TAG, "doCheckupdate HTTP response is null");
						}
						bundle.putString("error_msg", "HTTP response is null");
					}
				}

			}
		} catch (Throwable t) {
			if (UpdateManager.isDebug()) {
				Log.e(TAG, "doCheckupdate", t);
			}
			// Any `Throwable`, including JSON parse errors, ends here. The full stack trace goes
			// into both `error_msg` and `ExceptionStackTrace`.
			error_code = 2;
			StringWriter writer = new StringWriter();
			PrintWriter printWriter = new PrintWriter(writer);
			t.printStackTrace(printWriter);
			bundle.putString("error_msg", writer.toString());
			bundle.putString("Exception", t.getClass().getName());
			bundle.putString("ExceptionStackTrace", writer.toString());
		} finally {
			// Runs on every path, including the skip and the exception, so a caller that passed a
			// receiver always gets exactly one code-19 result.
			if (receiver != null) {
				try {
					bundle.putInt("error_code", error_code);
				} catch (Exception e) {
				}
				sendResult(receiver, 19, bundle);
			}
		}

	}

	/**
	 * A null receiver is ignored, so callers can pass one straight from an intent.
	 */
	private void sendResult(ResultReceiver receiver, int resultCode, Bundle bundle) {
		if (receiver != null) {
			receiver.send(resultCode, bundle);
		}
	}

	private void doDownload(Intent intent) {
		// Set before anything else, so a request that arrives meanwhile is skipped by
		// `onHandleIntent`.
		sIsDownloading.set(true);

		Bundle bundle = new Bundle();
		ResultReceiver receiver = intent.getParcelableExtra(EXTRA_RESULT_RECEIVER);
		DownloadInfo info = intent.getParcelableExtra("DownloadInfo");
		if (info != null) {
			bundle.putParcelable("UpdateInfo", info.updateInfo);
		}
		// Every extra from the request, such as `DownloadInfo` and `AutoDownload`, is copied into
		// each result bundle sent to the receiver.
		bundle.putAll(intent.getExtras());
		int error_code = 2;

		String destFile = info != null ? info.file : null;
		if (info != null && !TextUtils.isEmpty(destFile)) {
			File file = new File(destFile);

			try {
				String url = info.downloadUrl;

				if (!TextUtils.isEmpty(url)) {

					if (info.showNotification) {
						NotificationHelper.notifyDownloadProgress(this, info.title, 0, 0);
					}

					// The first callback (code 17) reports 0 of 0 before any bytes arrive.
					bundle.putLong("progress", 0);
					bundle.putLong("max", 0);
					sendResult(receiver, 17, bundle);

					// 应用市场的下载地址按解析后的真实地址生成临时文件

					File tmpFile = null;

					// For the store's own URL, the temp file name is derived from the resolved URL
					// returned by `HttpHelper.getReslUrl`. Other URLs use the request URL.
					if (!TextUtils.isEmpty(url) && url.equals(info.updateInfo.appStoreDownloadUrl)) {
						tmpFile = new File(Utils.getUpdateTempFile(CheckUpdateService.this, HttpHelper.getReslUrl(CheckUpdateService.this, url)));
					} else {
						tmpFile = new File(Utils.getUpdateTempFile(CheckUpdateService.this, url));
					}

					File dir = file.getParentFile();
					if (!dir.exists()) {
						dir.mkdirs();
					}

					// An old destination file is deleted first, so the `exists()` check after the
					// rename reflects only this download.
					if (file.exists()) {
						file.delete();
					}

					String tmp = HttpHelper.get(CheckUpdateService.this, url, tmpFile, new ProgressListener() {
						private int mLastProgress = -1;

						@Override
						public void onProgressChanged(long progress, long max) {
							// A progress update is sent only when the whole-number percentage
							// changes. For example, 512 of 2048 bytes gives 25; further bytes that
							// still round down to 25 send nothing.
							int percent = (int) ((progress * 100f) / max);
							if (mLastProgress != percent) {

								if (info.showNotification) {
									NotificationHelper.notifyDownloadProgress(CheckUpdateService.this, info.title, progress, max);
								}

								mLastProgress = percent;
								bundle.putLong("progress", progress);
								bundle.putLong("max", max);
								sendResult(receiver, 18, bundle);
							}
						}
					});
					File tmp_file = new File(tmp);
					// `HttpHelper.get` returns the temp file path, and the file is moved onto the
					// destination path.
					tmp_file.renameTo(file);

					if (file.exists()) {
						// `chmod 755` on the file and its directory lets other users read them,
						// and execute or search them.
						Process process = Runtime.getRuntime().exec("chmod 755 " + file.getPath());
						try {
							process.waitFor();
						} catch (Exception e) {
						}
						process = Runtime.getRuntime().exec("chmod 755 " + file.getParent());
						try {
							process.waitFor();
						} catch (Exception e) {
						}

						error_code = -1;
						// With `autoInstall`, the installer is launched and control falls through
						// to `finally`, which sends the code-19 result.
						if (info != null && info.autoInstall == true) {
							Utils.installApk(CheckUpdateService.this, file.getPath());
						}
						// 进行安装并启动的增加参数判断
						else if (info != null && info.autoInstallAndOpen == true) {
							// With install-and-open, the flag is cleared and code 19 is sent
							// before the install. The wait that follows can block for up to 240000
							// ms (four minutes).
							sIsDownloading.set(false);

							if (info.showNotification) {
								NotificationHelper.notifyDownloadComplete(this, info, file);
							}

							// 回调下载完成事件
							try {
								bundle.putInt("error_code", error_code);
							} catch (Exception e) {
							}
							bundle.putString("download_file_path", info.file);
							sendResult(receiver, 19, bundle);

							String pkg_storage = (info.updateInfo != null ? info.updateInfo.packageName : null);

							// 安装应用市场
							if (installAndWaitComplete(CheckUpdateService.this,file.getPath(),240000)) {
								// 启动应用市场
								Utils.startAppStoreToUpdate(CheckUpdateService.this, info.updateInfo, pkg_storage, true);
							}

							// The `finally` block still runs after this `return`, but its
							// condition excludes `autoInstallAndOpen`, so no second code-19 result
							// is sent.
							return;
						}
					} else {
						error_code = 2;
						bundle.putString("error_msg", "Dest file not exists");
					}
				} else {
					error_code = 2;
					bundle.putString("error_msg", "服务器没有返回下载地址");
				}
			} catch (Throwable t) {
				// The partly written destination file is removed on any failure.
				if (file != null) {
					file.delete();
				}
				if (UpdateManager.isDebug()) {
					Log.e(TAG, "doDownload", t);
				}
				// In install-and-open mode, the result is sent here and the method returns early,
				// because the `finally` block skips sending in that mode.
				if (info != null && info.autoInstallAndOpen == true) {
					if (info.showNotification) {
						NotificationHelper.notifyDownloadComplete(this, info, file);
					}
					try {
						bundle.putInt("error_code", error_code);
					} catch (Exception e) {
					}
					sendResult(receiver, 19, bundle);
				}
				error_code = 2;
				StringWriter writer = new StringWriter();
				PrintWriter printWriter = new PrintWriter(writer);
				t.printStackTrace(printWriter);
				bundle.putString("error_msg", writer.toString());
				bundle.putString("ExceptionClassName", t.getClass().getName());
				bundle.putString("ExceptionStackTrace", writer.toString());

				// 进行安装并启动的增加参数判断
				if (info != null && info.autoInstallAndOpen == true) {
					sIsDownloading.set(false);
					return;
				}
			} finally {
				// For all modes except install-and-open, this sends the single final code-19
				// result, on success and on failure.
				if (info == null || info.autoInstallAndOpen == false) {
					if (info.showNotification) {
						NotificationHelper.notifyDownloadComplete(this, info, file);
					}
					try {
						bundle.putInt("error_code", error_code);
					} catch (Exception ignored) {
					}
					bundle.putString("download_file_path", info.file);
					sendResult(receiver, 19, bundle);
				}
				// Cleared on every path through the try block, so later download and check
				// requests are not blocked.
				sIsDownloading.set(false);
			}
		} else {
			bundle.putString("error_msg", "DownloadInfo or file path is null");
			// Cleared here as well, so a request without a `DownloadInfo` or file path does not
			// leave downloads blocked.
			sIsDownloading.set(false);
		}
	}

	/**
	 * Registers a package-added receiver, launches the installer, and then blocks for at most
	 * `timeoutInMilliseconds` until a broadcast for the archive's package arrives. Throws
	 * `AndroidRuntimeException` if the file does not parse as an APK.
	 */
	private static boolean installAndWaitComplete(Context context, String filePath, long timeoutInMilliseconds) {
		PackageInfo pkgInfo = context.getPackageManager().getPackageArchiveInfo(filePath, 0);

		if (pkgInfo == null)
			throw new AndroidRuntimeException("Can not parse the file " + filePath + " as apk");

		final String pkg = pkgInfo.packageName;

		// A lock local to this call, shared only with its own receiver, so concurrent calls do not
		// wake each other.
		final Object sLock = new Object();

		BroadcastReceiver receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context cxt, Intent intent) {
				synchronized (sLock) {
					// Broadcasts for other packages are ignored. Only the archive's own package
					// name wakes the waiting thread.
					if (pkg.equalsIgnoreCase(intent.getData().getSchemeSpecificPart())) {

						sLock.notifyAll();
						try {
							cxt.getApplicationContext().unregisterReceiver(this);
						} catch (Exception e) {

						}
					}
				}
			}
		};

		IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
		filter.addDataScheme("package");
		// Registered on the application context before the installer starts, so an install that
		// finishes quickly is still reported.
		context.getApplicationContext().registerReceiver(receiver, filter);

		Utils.installApk(context, filePath);

		synchronized (sLock) {
			try {
				// A timeout or an interrupt just ends the wait; installation state is checked
				// afterward either way.
				sLock.wait(timeoutInMilliseconds);
			} catch (Throwable e) {
			}
		}

		try {
			context.getApplicationContext().unregisterReceiver(receiver);
		} catch (Throwable e) {
		}

		// The result comes from the installed package list, not from whether the broadcast
		// arrived, so a timeout after a successful install still returns true.
		return Utils.isPackageInstalled(context, pkg);
	}

}
