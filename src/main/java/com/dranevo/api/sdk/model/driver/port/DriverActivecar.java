package com.dranevo.api.sdk.model.driver.port;

/**
 * Reply to going on duty; channel_status holds per-channel states.
 */
public class DriverActivecar {

	/*
	 * "status":1, 状态 "city_line_id":"12312313",//线路id "line_id":"111",//上班线路id
	 * "message":"您已经连接至bbbx",//提示信息描述 "dispatch_ch_status":1,channel_status
	 * "self_ch_status":1//后期拓展 dispatch_ch_type 接单频道 self_ch_type 下班频道 后期拓展
	 */
	public int status;
	public String city_line_id;
	public String line_id;
	public String message;
	public ChannelStatus channel_status;

	/**
	 * Inner, non-static class, so instances are tied to an enclosing DriverActivecar.
	 */
	public class ChannelStatus {
		public int dispatch_ch_status;
		public int self_ch_status;
	}
}
