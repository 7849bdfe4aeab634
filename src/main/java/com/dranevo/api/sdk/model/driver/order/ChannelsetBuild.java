/*
 * Request carrying the wanted states of the dispatch and self-pickup order channels; the
 * constructor hands the Context straight to BaseRequest.
 */
package com.dranevo.api.sdk.model.driver.order;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class ChannelsetBuild extends BaseRequest {

	/*调度单通道状态
	0-关闭
	1-开启
	2-关闭听单，但订单不自动断流，手动点击站点切换排班时，订单自动断流，并可在听单按钮动画处看到听单当前状态（灰色默认关）
	*/
	public int disp_ch_status;
	
	/*自拉单通道状态
	0-关闭
	1-开启            
	2-关闭听单，但订单不自动断流，手动点击站点切换排班时，订单自动断流，并可在听单按钮动画处看到听单当前状态（灰色默认关）
	*/
	public int self_ch_status;
	public ChannelsetBuild(Context context) {
		super(context);
	}

}
