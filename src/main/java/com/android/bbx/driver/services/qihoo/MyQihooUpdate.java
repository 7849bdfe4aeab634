/*
 * Checks for a newer app build through UpdateManager and turns the answer into dialogs, a download
 * or a callback. The constructor shows the loading dialog, onStart starts the check with this
 * object as listener, and onResult picks a message code and posts it to mHandler. The handler
 * first dismisses the loading dialog, then shows the forced, optional or "already latest" dialog,
 * or calls OnQihooUpdateListener for MSG_NEWEST. Accepting an update calls downloadApk, which
 * hands the URL and version to UpgradeService. updateType decides whether an up-to-date or failed
 * check is silent (startup) or shown to the user (settings).
 */
package com.android.bbx.driver.services.qihoo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.android.bbx.driver.services.UpgradeService;
import com.android.bbx.driver.util.LoadingDialog;
import com.android.bbx.driver.view.widget.MyAlertDailog;
import com.android.bbxpc_gwc_driver.R;
import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.androidapi.util.ToastUtil;
import com.qihoo.appstore.updatelib.AppInfo;
import com.qihoo.appstore.updatelib.UpdateManager;

public class MyQihooUpdate implements UpdateManager.CheckUpdateListener{
	
	private Activity activity;
	//强制升级
	public static final int MSG_DIALOG_FORCED=1;
	//非强制升级
	public static final int MSG_DIALOG_NOFORCED=2;
	//已最新对话框
	public static final int MSG_NEWEST_DIALOG=3;
	//已最新
	public static final int MSG_NEWEST=4;
	
	/**
	 * Startup check: an up-to-date result posts MSG_NEWEST directly, with no dialog.
	 */
	public static int TYPE_QIDONG=0;
	/**
	 * Settings check: an up-to-date result shows MSG_NEWEST_DIALOG first, and a failed check shows
	 * a toast.
	 */
	public static int TYPE_SET=1;
	
	private int updateType;
	
	private LoadingDialog loadingDialog;
	
	private AppInfo appInfo;
	
	/**
	 * The loading dialog may be null. Once shown, it stays up until mHandler handles any message,
	 * or until the settings path in onResult dismisses it on a failed check.
	 */
	public MyQihooUpdate(Activity activity,LoadingDialog loadingDialog,int updateType) {
		this.activity = activity;
		this.loadingDialog = loadingDialog;
		this.updateType=updateType;
		if(loadingDialog !=null && !loadingDialog.isShowing()){
			loadingDialog.show();
		}
	}

	
	public interface OnQihooUpdateListener{
		void onQihooUpdate();
	}
	
	/**
	 * Called only from the MSG_NEWEST branch of mHandler. While it is null, that message only
	 * dismisses the loading dialog.
	 */
	public OnQihooUpdateListener mOnQihooUpdateListener=null;
	
	public void setOnQihooUpdateListener(OnQihooUpdateListener mOnQihooUpdateListener){
		 this.mOnQihooUpdateListener=mOnQihooUpdateListener;
	}

	/**
	 * Call this after construction. The answer arrives asynchronously in onResult, and the app's
	 * own package name selects which app is checked.
	 */
	public void onStart(){
		UpdateManager.setDebug(true);
		UpdateManager.setTestMode(0);
		// check update
		UpdateManager.checkUpdate(activity, false, false, SystemUtil.getAppPackageName(activity),this);
	}
	
	/**
	 * The only button here confirms, so nothing in this dialog leads to MSG_NEWEST or the
	 * listener. onResult routes only non-null content here, so content.equals is reached with a
	 * real string, and empty text falls back to the default update message.
	 */
	public void onShowForcedUpdate(String content,final String url,final String versition) {
		final MyAlertDailog dialog = new MyAlertDailog(activity);
		dialog.setTitle(activity.getResources().getString(R.string.mydailog_title));
		dialog.setContent(content.equals("")?activity.getResources().getString(R.string.mydailog_update_content):content);
		dialog.setSingle(activity.getResources().getString(R.string.mydailog_confirm_update));
		dialog.show();
		dialog.setOnClickSingleListener(new MyAlertDailog.onClickSingleListener() {
			
			@Override
			public void onClickSingle() {
				dialog.dismiss();
				downloadApk(url,versition);
			}
		});
	}
	
	/**
	 * Null or empty content falls back to the default text. Cancel posts MSG_NEWEST so the caller
	 * can carry on. Confirm starts the download and posts MSG_NEWEST only when a listener is set.
	 */
	public void onShowNoForcedUpdate(String content,final String url,final String versition) {
		final MyAlertDailog dialog = new MyAlertDailog(activity);
		dialog.setTitle(activity.getResources().getString(R.string.mydailog_title));
		dialog.setContent(content == null || content.equals("")?activity.getResources().getString(R.string.mydailog_update_content):content);
		dialog.setLeftButtonText(activity.getResources().getString(R.string.mydailog_cancel_update));
		dialog.setRightButtonText(activity.getResources().getString(R.string.mydailog_confirm_update));
		if(dialog !=null && !dialog.isShowing()){
			dialog.show();
		}
		
		dialog.setOnClickLeftListener(new MyAlertDailog.onClickLeftListener() {
			
			@Override
			public void onClickLeft() {
				dialog.dismiss();
				mHandler.sendEmptyMessage(MSG_NEWEST);
			}
		});
		dialog.setOnClickRightListener(new MyAlertDailog.onClickRightListener() {
			
			@Override
			public void onClickRight() {
				dialog.dismiss();
				downloadApk(url,versition);
				if(mOnQihooUpdateListener !=null){
				    mHandler.sendEmptyMessage(MSG_NEWEST);
				}
			}
		});
	}
	
	
	
	@Override
	public void onResult(boolean hasUpdate, Bundle updateInfo) {
		// With no update result, a startup check just moves on, while a check from settings
		// closes the loading dialog, reports the network error by toast and never fires the
		// listener.
		if(!hasUpdate){
			if(updateType==TYPE_QIDONG){
				mHandler.sendEmptyMessage(MSG_NEWEST);
			}else{
			  if(loadingDialog !=null){
				  loadingDialog.dismiss();
			  }
			  ToastUtil.showToast(activity, R.string.no_network);
		   }
		}else{
			// The result bundle carries an AppInfo under the key "UpdateInfo", and its
			// isNewVersion flag picks between the update and up-to-date branches.
			appInfo = updateInfo.getParcelable("UpdateInfo");
			if (appInfo.isNewVersion) {
				String content=appInfo.updateComment;
				String url=appInfo.downloadUrl;
				String versition=appInfo.versioName;
				// MyMsg packs the three strings into msg.obj so the handler can pass them on to
				// the dialog methods.
				MyMsg mMyMsg=new MyMsg();
				mMyMsg.content=content;
				mMyMsg.url=url;
				mMyMsg.versition=versition;
				// The update is treated as forced when the update comment contains the
				// forced_update string resource. Any other comment, including a null one, goes to
				// the optional dialog.
				if (content != null&&content.contains(activity.getString(R.string.forced_update))) {
					// 强制升级
					Message msg=new Message();
					msg.what=MSG_DIALOG_FORCED;
					msg.obj=mMyMsg;
					mHandler.sendMessage(msg);
				} else {
					// 非强制升级
					Message msg=new Message();
					msg.what=MSG_DIALOG_NOFORCED;
					msg.obj=mMyMsg;
					mHandler.sendMessage(msg);
				}
			} else {
				// 已经是最新只
				if(updateType==TYPE_QIDONG){
					mHandler.sendEmptyMessage(MSG_NEWEST);
				}else if(updateType==TYPE_SET){
					mHandler.sendEmptyMessage(MSG_NEWEST_DIALOG);
				}
			}
		}
	}
	
	
	/**
	 * Built without a Looper argument, this Handler binds to the looper of the thread that creates
	 * the object, so dialogs run there. Every message dismisses the loading dialog before it is
	 * dispatched.
	 */
	public Handler mHandler=new Handler(){
		@SuppressWarnings("deprecation")
		public void handleMessage(android.os.Message msg) {
			if(loadingDialog !=null){
				loadingDialog.dismiss();
			}
			switch (msg.what) {
			case MSG_DIALOG_FORCED:
				//强制升级
				MyMsg mForceMyMsg=(MyMsg)msg.obj;
				onShowForcedUpdate(mForceMyMsg.content,mForceMyMsg.url,mForceMyMsg.versition);
				break;

			case MSG_DIALOG_NOFORCED:
				//非强制升级
				MyMsg mNoForceMyMsg=(MyMsg)msg.obj;
				onShowNoForcedUpdate(mNoForceMyMsg.content,mNoForceMyMsg.url,mNoForceMyMsg.versition);
				break;
				
			case MSG_NEWEST_DIALOG:
				//已经最新Dialog
				final MyAlertDailog dialog = new MyAlertDailog(activity);
				dialog.setTitle(activity.getString(R.string.mydailog_title));
				dialog.setContent(activity.getString(R.string.mydailog_update_latest));
				dialog.setSingle(activity.getString(R.string.mydailog_confirm));
				dialog.show();
				dialog.setOnClickSingleListener(new MyAlertDailog.onClickSingleListener() {
					
					@Override
					public void onClickSingle() {
						dialog.dismiss();
						mHandler.sendEmptyMessage(MSG_NEWEST);
					}
				});
				break;
				
			case MSG_NEWEST:
				//已最新
				if(mOnQihooUpdateListener !=null){
					mOnQihooUpdateListener.onQihooUpdate();
				}
				
				break;
			}
			super.handleMessage(msg);
		};
	};
	
	/**
	 * UpgradeService receives the URL and version as the extras "intent_url" and "intent_version".
	 * The toast appears as soon as the service is started, not when the download finishes.
	 */
	public void downloadApk(String url,String versition){
		Intent intent = new Intent(activity, UpgradeService.class);
		intent.putExtra("intent_url", url);
		intent.putExtra("intent_version", versition);
		activity.startService(intent);
		ToastUtil.showToast(activity, R.string.downloading);
	}
	
	/**
	 * Inner (non-static) holder for one update's comment, download URL and version name.
	 */
	public class MyMsg{
		public String content;
		public String url;
		public String versition;
	}
	
}
