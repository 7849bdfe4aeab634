/*
 * Fragment base that keeps the application, host activity and context given to its constructor,
 * plus a root view in mView, for subclasses to use. Lookups through findViewById search inside
 * mView. A receiver a subclass stores in receiver is unregistered from the host activity when the
 * fragment is destroyed.
 */
package com.android.bbx.driver;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment基类：缓存根布局 mView，子类在 onCreateView 中依次调用 initViews、initEvents、init。
 */
@SuppressLint("ValidFragment")
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

	protected BaseApplication mApplication;
	protected Activity mActivity;
	protected Context mContext;
	protected View mView;
	/** 子类注册在 getActivity() 上的广播，销毁时注销 */
	protected BroadcastReceiver receiver;

	/**
	 * Android re-creates fragments through this no-argument constructor, and then mApplication,
	 * mActivity and mContext stay null.
	 */
	public BaseFragment() {
		super();
	}

	public BaseFragment(BaseApplication application, Activity activity, Context context) {
		super();
		this.mApplication = application;
		this.mActivity = activity;
		this.mContext = context;
	}

	protected abstract void initViews();

	protected abstract void initEvents();

	protected abstract void init();

	/**
	 * 缓存的布局再次返回前先从原来的父布局中移除
	 */
	protected void FragmentCache(View view) {
		if (view != null && view.getParent() instanceof ViewGroup) {
			((ViewGroup) view.getParent()).removeView(view);
		}
	}

	/**
	 * Valid only after a subclass has assigned mView; before that mView is null.
	 */
	protected View findViewById(int id) {
		return mView.findViewById(id);
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onDestroy() {
		if (receiver != null && getActivity() != null) {
			try {
				getActivity().unregisterReceiver(receiver);
			} catch (IllegalArgumentException e) {
				// 未注册过
			}
			// Cleared so a later onDestroy cannot unregister the same receiver a second time.
			receiver = null;
		}
		super.onDestroy();
	}
}
