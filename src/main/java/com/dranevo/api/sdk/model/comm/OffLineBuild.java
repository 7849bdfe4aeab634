/*
 * Request model for offline messages addressed to uid. The defaults are cmd 3, start_id 0 and
 * count 10, so callers only set the fields that differ.
 */
package com.dranevo.api.sdk.model.comm;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

/**
 * @ClassName:OffLineBuild
 * @Description:离线消息
 *
 */
public class OffLineBuild extends BaseRequest {

	public String uid;
	/**
	 * cmd=0表示获取除语音消息记录记录;cmd=1表示获取语音消息记录 ;
	 * 1=检查消息，然后QOS转给下一个用户,取一次就删除该消息;2=直接转给下一个用户,3=检查消息;否则等同于1
	 */
	public int cmd = 3;
	/** 包id 可以默认为0 */
	public long start_id = 0;
	/** 数量 默认10即可 */
	public int count = 10;

	public OffLineBuild(Context context) {
		super(context);
	}
}
