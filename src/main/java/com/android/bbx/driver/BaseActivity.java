/*
 * Base for the driver app's activities. At creation it sets the shared application context, binds
 * the views and builds a GPS reminder dialog. It also offers helpers for a lazily created loading
 * dialog, for starting other activities with slide animations, and for finishing tracked
 * activities. onCreate and onResume both point BaseApplication.context at this activity, so the
 * field follows whichever activity was last created or resumed. The static finish helpers read and
 * edit activityList, which this class uses but does not declare.
 */
package com.android.bbx.driver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.bbx.driver.interfaces.comm.CommValues;
import com.android.bbx.driver.interfaces.comm.HttpComm;
import com.android.bbx.driver.util.LoadingDialog;
import com.android.bbx.driver.view.widget.MyAlertDailog;
import com.android.bbxpc_gwc_driver.R;
import com.umeng.analytics.MobclickAgent;

/**
 * Activity基类
 */
public abstract class BaseActivity extends BbxBaseActivity implements
		View.OnClickListener, CommValues, HttpComm {
	public BaseApplication mApplication;

	@InjectView(R.id.top_left)
	public TextView tx_mine;

	@InjectView(R.id.top_right)
	public TextView tx_more;

	@InjectView(R.id.top_title)
	public TextView tx_title;

	@InjectView(R.id.top_left_layout)
	public LinearLayout top_left_layout;

	@InjectView(R.id.top_left_me)
	public ImageView top_left_me;

	@InjectView(R.id.top_logo)
	public ImageView top_logo;

	@InjectView(R.id.top_left_back)
	public ImageView top_left_back;

	@InjectView(R.id.mRelativeLayout)
	public RelativeLayout mRelativeLayout;

	/**
	 * desotryItems unregisters only this receiver, and only when it is non-null.
	 */
	public BroadcastReceiver receiver;

	public LoadingDialog loadingDialog;

	/**
	 * Built in every onCreate but not shown there; its right button opens the system location
	 * settings.
	 */
	public MyAlertDailog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		mApplication = (BaseApplication) getApplication();

		mApplication.context = this;
		ButterKnife.inject(this);
		super.onCreate(savedInstanceState);

		// 悬浮框提示是否打开GPS
		dialog = new MyAlertDailog(BaseActivity.this);
		dialog.setTitle("温馨提醒");
		dialog.setContent1("您的手机GPS未打开，无法定位和计算里程，将影响你的使用，请打开您的GPS！");
		dialog.setLeftButtonText("取消");
		dialog.setRightButtonText("设置");
		dialog.setOnClickLeftListener(new MyAlertDailog.onClickLeftListener() {
			@Override
			public void onClickLeft() {
				dialog.dismiss();
			}
		});
		dialog.setOnClickRightListener(new MyAlertDailog.onClickRightListener() {
			@Override
			public void onClickRight() {
				dialog.dismiss();
				// 转到手机设置界面，用户设置GPS
				Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
				startActivityForResult(intent, 0);
			}
		});
	}

	private void initLoadingDialog() {
		loadingDialog = new LoadingDialog(context, false);
		loadingDialog.setTextMsg(getString(R.string.loading));
	}

	/**
	 * Creates the dialog on first use and shows it only if it is not already visible, so repeated
	 * calls still show a single dialog.
	 */
	public void showLoadingDialog() {
		if (null == loadingDialog) {
			initLoadingDialog();
		}
		if (null != loadingDialog && !loadingDialog.isShowing()) {
			loadingDialog.show();
		}
	}

	/**
	 * A null dialog is skipped, and any exception from dismiss is caught and printed, so callers
	 * can call this at any time.
	 */
	public void disLoadingDialog() {
		try {
			if (null != loadingDialog) {
				loadingDialog.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void initView() {

	}

	@Override
	protected void initData() {

	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		mApplication.context = this;
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void desotryItems() {
		if (null != receiver) {
			unregisterReceiver(receiver);
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismisses and cancels the dialog, then nulls the field, so a later showLoadingDialog
		// would build a fresh one.
		if (null != loadingDialog) {
			loadingDialog.dismiss();
			loadingDialog.cancel();
			loadingDialog = null;
		}

	}

	@Override
	public void onClick(View v) {

	}

	/**
	 * activity跳转
	 * 
	 * @param cls
	 *            跳转的Activity
	 */
	public void startActivity(Class<?> cls) {
		startActivity(cls, null);
	}

	/**
	 * Extras are copied only when a bundle is given, and the push-left transition is applied right
	 * after the launch.
	 */
	public void startActivity(Class<?> cls, Bundle bundle) {
		Intent intent = new Intent();
		intent.setClass(this, cls);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		startActivity(intent);
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

	public void startActivityForResult(Class<?> cls, Bundle bundle,
			int requestCode) {
		Intent intent = new Intent();
		intent.setClass(this, cls);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		startActivityForResult(intent, requestCode);
		// Uses the left_in/left_out animations, not the push-left pair used by the other start
		// helpers.
		overridePendingTransition(R.anim.left_in, R.anim.left_out);
	}

	protected void startActivity(String action) {
		startActivity(action, null);
	}

	protected void startActivity(String action, Bundle bundles) {
		Intent intent = new Intent();
		intent.setAction(action);
		if (bundles != null) {
			intent.putExtras(bundles);
		}
		startActivity(intent);
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

	@Override
	public void finish() {
		super.finish();
	}

	/**
	 * Calls the superclass finish directly, so any finish override in this class or its subclasses
	 * is skipped.
	 */
	protected void defaultFinish() {
		super.finish();
	}

	@Override
	protected void onAppExit() {
	}

	/**
	 * 结束指定的Activity
	 * 
	 * @param activity
	 */
	public static void finishSingleActivity(Activity activity, Intent intent) {

		// A null activity does nothing. Otherwise it is removed from activityList, given RESULT_OK
		// with the intent, and finished.
		if (activity != null) {

			if (activityList.contains(activity)) {
				activityList.remove(activity);
			}

			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}
	}

	/**
	 * 结束指定类名的Activity
	 * 
	 * @param cls
	 */
	public static void finishSingleActivityByClass(Class<?> cls, Intent oIntent) {
		Activity tempActivity = null;

		// Matches the exact class only, not subclasses. If several instances match, the last one
		// in the list wins; if none match, null is passed on and nothing happens.
		for (Activity activity : activityList) {
			if (activity.getClass().equals(cls)) {
				tempActivity = activity;
			}
		}

		finishSingleActivity(tempActivity, oIntent);
	}

}
