/*
 * Fetches service configuration. Instead of calling toJson on the build, doInBackground serializes
 * the SvconfigBuild through JsonBuild.setModel and hands that string to SvconfigNet. Both outcomes
 * are forwarded to back, failure after the base handling.
 */
package com.android.bbx.driver.net.task;

import android.content.Context;

import com.android.bbx.driver.net.base.BaseBBXTask;
import com.dranevo.api.sdk.model.comm.SvconfigBuild;
import com.dranevo.api.sdk.net.base.JsonBuild;
import com.dranevo.api.sdk.net.official.driver.SvconfigNet;

public class SvconfigTask extends BaseBBXTask {
	SvconfigBuild build;

	public SvconfigTask(Context context, SvconfigBuild build, Back back) {
		super(context,false);
		this.back = back;
		this.build = build;
	}

	@Override
	public void onSuccess(Object o) {
		back.success(o);
	}

	@Override
	public void onFailed(int error, String failedMessage, Object o) {
		super.onFailed(error, failedMessage, o);
		back.fail(error, failedMessage, o);
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		// Serialized only when the task runs, so changes made to build before then are included.
		String json = new JsonBuild().setModel(build).getJson();
		return new SvconfigNet(context, json);
	}
}
