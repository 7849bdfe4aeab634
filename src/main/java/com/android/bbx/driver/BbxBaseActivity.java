/*
 * Activity base that adds each instance to the shared static activityList in onCreate and removes
 * it in onDestroy. onCreate runs the subclass hooks initView and then initData after the
 * framework's own setup. onDestroy runs desotryItems while the activity is still in the list. With
 * isMainActivity set, the back key is caught so that two quick presses call onAppExit.
 */
package com.android.bbx.driver;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;

import com.dranevo.androidapi.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有Activity的基类：记录打开的Activity，在子类设置布局并注入控件之后依次调用 initView、initData，
 * 销毁时调用 desotryItems；主界面按两次返回键退出程序。
 */
public abstract class BbxBaseActivity extends FragmentActivity {

	/** 当前打开的Activity，退出或重新登录时逐个结束 */
	public static List<Activity> activityList = new ArrayList<Activity>();

	public Context context;

	/** 为true时返回键不关闭界面，而是两次按下后退出程序 */
	protected boolean isMainActivity = false;

	/** 两次返回键的最长间隔 */
	private static final long EXIT_INTERVAL = 2000;

	private long lastBackTime = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		activityList.add(this);
		initView();
		initData();
	}

	@Override
	protected void onDestroy() {
		desotryItems();
		activityList.remove(this);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (isMainActivity && keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			long now = System.currentTimeMillis();
			// Example: presses at 10000 ms and 11500 ms are 1500 ms apart, inside the 2000 ms
			// window, so the second calls onAppExit; a later press only re-arms the timer and
			// shows the hint again.
			if (now - lastBackTime > EXIT_INTERVAL) {
				lastBackTime = now;
				ToastUtil.showToast(context, "再按一次退出程序");
			} else {
				onAppExit();
			}
			// Consuming the key keeps the default back action from closing the main screen.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	protected abstract void initView();

	protected abstract void initData();

	/** 界面销毁时释放资源 */
	protected void desotryItems() {
	}

	/** 退出程序 */
	protected void onAppExit() {
	}
}
