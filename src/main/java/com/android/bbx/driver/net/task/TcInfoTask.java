/*
 * Loads info for the configured tc_id and caches its service phone number. The constructor builds
 * the request itself from the tc_id_lbb preference, which defaults to 1. onSuccess stores
 * info.service_tel under tc_service_tel_lbb before calling back. back may be null, because both
 * callbacks check it.
 */
package com.android.bbx.driver.net.task;

import android.content.Context;

import com.android.bbx.driver.net.base.BaseBBXTask;
import com.android.bbx.driver.util.Logs;
import com.dranevo.androidapi.util.SharedPreUtil;
import com.dranevo.api.sdk.model.official.driver.TcInfoBuild;
import com.dranevo.api.sdk.model.official.driver.returns.TcInfo;
import com.dranevo.api.sdk.net.official.driver.TcInfoNet;

public class TcInfoTask extends BaseBBXTask {

	TcInfoBuild build;

	public TcInfoTask(Context context,Back back) {
		super(context,false);
		this.back = back;
		build = new TcInfoBuild(context);
		build.tc_id = SharedPreUtil.getStringValue(context,"tc_id_lbb", "1");
	}

	@Override
	public void onSuccess(Object o) {
		Logs.e("-------TcInfoTask---onSuccess----");
		// Only a TcInfo whose info is present updates the cache; back is still told of success
		// either way.
		if (o != null && o instanceof TcInfo) {
			TcInfo info = (TcInfo) o;
			if(info!=null&&info.info!=null){
				SharedPreUtil.putStringValue(context, "tc_service_tel_lbb", info.info.service_tel);
			}
		}
		if(back!=null){
			back.success(o);	
		}
	}

	@Override
	public void onFailed(int error, String failedMessage, Object o) {
		super.onFailed(error, failedMessage, o);
		Logs.e("-------TcInfoTask----onFailed---");
		if(back!=null){
			back.fail(error, failedMessage, o);	
		}
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		return new TcInfoNet(context, build.toJson());
	}

}
