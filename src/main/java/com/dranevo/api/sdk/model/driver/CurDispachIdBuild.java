/*
 * Request parameters carrying one line id string, which may join several ids with a vertical bar.
 */
package com.dranevo.api.sdk.model.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class CurDispachIdBuild extends BaseRequest {
	public CurDispachIdBuild(Context context) {
		super(context);
	}
	
	/**
	 *  线路编号（如112|101） 
	 */
	public String line_id;
}
