/*
 * Writes a key-value entry without reporting back: doInBackground wraps the KvSetBuild's JSON in a
 * KvSetNet request. No Back is taken, so the outcome only reaches the log.
 */
package com.android.bbx.driver.net.task;

import android.content.Context;

import com.android.bbx.driver.net.base.BaseBBXTask;
import com.android.bbx.driver.util.Logs;
import com.dranevo.api.sdk.model.official.driver.KvSetBuild;
import com.dranevo.api.sdk.net.official.driver.KvSetNet;

public class KvSetTask extends BaseBBXTask {

	KvSetBuild build;

	public KvSetTask(Context context, KvSetBuild build) {
		super(context,false);
		this.build = build;
	}

	@Override
	public void onSuccess(Object o) {
		Logs.e("------------KvSet-------onSuccess----");
	}

	@Override
	public void onFailed(int error, String failedMessage, Object o) {
		// Keeps the base failure handling before the log line.
		super.onFailed(error, failedMessage, o);
		Logs.e("------------KvSet-------onFailed----");
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		return new KvSetNet(context, build.toJson());
	}

}
