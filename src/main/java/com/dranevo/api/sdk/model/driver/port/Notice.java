package com.dranevo.api.sdk.model.driver.port;

/**
 * Only "network" is documented as a type.
 */
public class Notice {
	/**
	 * 通知类别
	 * <li>network 网络问题</li>
	 */
	public String notice_type;
	/**
	 * 通知信息
	 */
	public String notice;
}
