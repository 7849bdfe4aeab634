/*
 * Reads a key-value entry: doInBackground wraps the JSON of the given KvSetBuild in a KvGetNet
 * request. The success and failure callbacks hand their arguments to the Back passed in and log
 * each outcome.
 */
package com.android.bbx.driver.net.task;

import android.content.Context;

import com.android.bbx.driver.net.base.BaseBBXTask;
import com.android.bbx.driver.util.Logs;
import com.dranevo.api.sdk.model.official.driver.KvSetBuild;
import com.dranevo.api.sdk.net.official.driver.KvGetNet;

public class KvGetTask extends BaseBBXTask {

	KvSetBuild build;

	public KvGetTask(Context context, KvSetBuild build,
			Back back) {
		super(context,false);
		this.build = build;
		this.back = back;
	}

	@Override
	public void onSuccess(Object o) {
		back.success(o);
		Logs.e("------------KvGetTask-------onSuccess----");
	}

	@Override
	public void onFailed(int error, String failedMessage, Object o) {
		// Base failure handling runs first, then back.fail receives the same error code, message
		// and object.
		super.onFailed(error, failedMessage, o);
		back.fail(error, failedMessage, o);
		Logs.e("------------KvGetTask-------onFailed----");
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		return new KvGetNet(context, build.toJson());
	}

}
