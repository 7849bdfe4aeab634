/*
 * Request carrying an integer version. It can be read through the public field or through
 * getVersion and setVersion, which touch the same field.
 */
package com.dranevo.api.sdk.model.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class SvconfigBuild extends BaseRequest {
	
	public SvconfigBuild(Context context) {
		// === 必须添加的语句 ===
        super(context);
	}
	
	/**
	 * 版本号
	 */
	public int version;

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

}
