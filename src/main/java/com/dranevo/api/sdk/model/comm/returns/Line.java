/*
 * Top-level route catalogue result: a version number plus the list of CityLine entries.
 */
package com.dranevo.api.sdk.model.comm.returns;

import java.util.List;

public class Line {
	/**
	 * 版本号 ,1
	 */
	public int version;

	/**
	 * 行车目录列表 list<CityLine>
	 */
	public List<CityLine> cities;
}
