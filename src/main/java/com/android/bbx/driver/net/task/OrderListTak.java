/*
 * Downloads the driver's order list page by page and stores each page locally. The constructor
 * forces driver_id to the current uid, limit to 20 and flag to 1 on the build. onSuccess inserts
 * the page through OrderListManager; a full page starts a new task at the advanced offset,
 * otherwise action_notify_adapter1 is broadcast. Every page task reuses and mutates the same build
 * object.
 */
package com.android.bbx.driver.net.task;

import android.content.Context;
import android.content.Intent;

import com.android.bbx.driver.ForSDk;
import com.android.bbx.driver.db.manager.OrderListManager;
import com.android.bbx.driver.net.base.BaseBBXTask;
import com.android.bbx.driver.util.BaiduTTSUtil;
import com.android.bbx.driver.util.Logs;
import com.dranevo.api.sdk.model.official.driver.OrderListBuild;
import com.dranevo.api.sdk.model.official.driver.returns.OrderList;
import com.dranevo.api.sdk.net.official.driver.OrderListNet;

/**
 * 订单列表
 * 
 * 
 */
public class OrderListTak extends BaseBBXTask {

	OrderListBuild build;
	boolean playVoice;
	int offset;

	public OrderListTak(Context context, OrderListBuild build,
			boolean playVoice, int offset) {
		super(context,playVoice);
		this.playVoice = playVoice;
		this.build = build;
		this.build.driver_id = ForSDk.getUid(context);
		this.build.limit = 20;
		this.build.flag = 1;
		this.offset = offset;
	}

	/**
	 * Skips the insert when the page carries no list.
	 */
	public synchronized void get(OrderList list) {
		if (list.list != null) {
			OrderListManager.getInstance(context).insert(list.list);
		}
	}

	@Override
	public void onSuccess(Object o) {
		if (o != null && o instanceof OrderList) {
			OrderList list = (OrderList) o;
			Logs.e("----------OrderListTak-----");
			get(list);
			// Example: starting at offset 0 with 20 rows, offset becomes 20, the page counts as
			// full, and the next task requests pos 20; a page of 7 rows ends the chain.
			int size = list.list != null ? list.list.size() : 0;
			offset = offset + size;
			// a full page means more orders may follow, so fetch the next page
			if (size >= build.limit) {
				build.index = 0;
				build.pos = offset;
				OrderListTak task = new OrderListTak(context, build, playVoice,
						offset);
				task.start();
			} else {
				Logs.e("-------OrderListTak---OrderListTak----OrderListTak-");
				context.sendBroadcast(new Intent(
						"action_notify_adapter1"));
			}
		}
	}

	@Override
	public void onFailed(int error, String failedMessage, Object o) {
		super.onFailed(error, failedMessage, o);
		// With voice on, the failure is announced; otherwise listeners still get the refresh
		// broadcast.
		if (playVoice) {
			BaiduTTSUtil.play(context, "订单列表刷新失败！");
		} else {
			context.sendBroadcast(new Intent("action_notify_adapter1"));
		}
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		return new OrderListNet(context, build.toJson());
	}

}
