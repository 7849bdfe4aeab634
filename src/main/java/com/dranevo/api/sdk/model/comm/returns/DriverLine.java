/*
 * Wraps the list of routes a driver can run, as DriverLineInfo items.
 */
package com.dranevo.api.sdk.model.comm.returns;

import java.util.List;

public class DriverLine {
	/** 司机可出车线路列表 */
	public List<DriverLineInfo> list;
}
