/*
 * Base for request tasks that run on the shared thread pool and report through the Back callback
 * held by subclasses. A failure is logged with its code and message. An expired-token code signs
 * the user out and restarts login, unless a login or guide screen is already open.
 */
package com.android.bbx.driver.net.base;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.android.bbx.driver.BaseActivity;
import com.android.bbx.driver.ForSDk;
import com.android.bbx.driver.activity.GuidePageActivity;
import com.android.bbx.driver.activity.LoginActivity;
import com.android.bbx.driver.util.LoginUtil;
import com.android.bbx.driver.util.Logs;

/**
 * 业务请求任务基类：子类在 onSuccess/onFailed 中把结果交给 back。
 * 失败时记录日志；token过期（OUTTIME_TOKEN）时退出登录并回到登录界面。
 */
public abstract class BaseBBXTask extends BaseAsyncTask {

	protected Back back;

	public BaseBBXTask(Context context) {
		super(context);
	}

	public BaseBBXTask(Context context, boolean isShowDialog) {
		super(context, isShowDialog);
	}

	/**
	 * 开始请求
	 */
	public void start() {
		// THREAD_POOL_EXECUTOR lets several requests run at once instead of queueing on
		// AsyncTask's default serial executor.
		executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	@Override
	public void onFailed(int error, String msg, Object data) {
		Logs.e(getClass().getSimpleName() + "----onFailed---code:" + error + "---msg:" + msg);
		if (error == OUTTIME_TOKEN && !isLoginShowing()) {
			ForSDk.unlogin(context);
			LoginUtil.reLogin(context);
		}
	}

	/** 登录或引导界面已打开时不再重复跳转 */
	private static boolean isLoginShowing() {
		// Scans the shared activityList; a screen that is already finishing does not count as
		// open.
		for (Activity activity : BaseActivity.activityList) {
			if ((activity instanceof LoginActivity || activity instanceof GuidePageActivity)
					&& !activity.isFinishing()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 请求结果回调
	 */
	public interface Back {
		void success(Object data);

		void fail(int code, String msg, Object data);
	}
}
