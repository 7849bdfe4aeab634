package com.dranevo.api.sdk.model.comm.returns;

import java.util.List;

/**
 * One line a driver may run, with its stations in areas.
 */
public class DriverLineInfo {

	/**
	 * 出发地名称
	 */
	public String start_line;
	/**
	 * 出发地-对开线路id
	 */
	public String end_line;
	/**
	 * 线路编号
	 */
	public String line_id;
	
	/**
	 * 线路名称
	 */
	public String line_name;
	/**
	 * 线路类型 默认0，有值为1
	 */
	public int type;
	/**
	 * 客服电话
	 */
	public String service_phone;
	
	/**
	 * 对开接单目录下的拼车对开线路 (0/1) 1-启用，0-不启用
	 */
	public String auto_standby;
	/**
	 * 站点列表
	 */
	public List<Area> areas;
	
	/**
	 * Undocumented address field, kept as a string exactly as received.
	 */
	public String addr;
}
