/*
 * Pushes a real-time fare update by wrapping the caller's SynPriceBuild JSON in a SynPriceNet
 * request. No Back is accepted, so success and failure only produce log lines, failure after the
 * base handling.
 */
package com.android.bbx.driver.net.task;

import android.content.Context;

import com.android.bbx.driver.net.base.BaseBBXTask;
import com.android.bbx.driver.util.Logs;
import com.dranevo.api.sdk.model.official.driver.SynPriceBuild;
import com.dranevo.api.sdk.net.official.driver.SynPriceNet;

/**
 * 实时计价
 * 
 * 
 */
public class SynPriceTask extends BaseBBXTask {

	SynPriceBuild build;

	/**
	 * Callers cannot learn the result; nothing is stored besides the build.
	 */
	public SynPriceTask(Context context, SynPriceBuild build) {
		super(context,false);
		this.build = build;
	}

	@Override
	public void onSuccess(Object o) {
		Logs.e("------------SynPriceTask------onSuccess-----");
	}

	@Override
	public void onFailed(int error, String failedMessage, Object o) {
		super.onFailed(error, failedMessage, o);
		Logs.e("------------SynPriceTask------onFailed-----");
	}

	@Override
	protected Object doInBackground(Object... arg0) {

		return new SynPriceNet(context, build.toJson());
	}

}
