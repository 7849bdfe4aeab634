package com.dranevo.api.sdk.model.comm.returns;

import java.util.List;

/**
 * One departure city in the line directory; the 0/1 flags are strings, so compare them with "1"
 * rather than as numbers.
 */
public class CityLine {
	/**
	 * 城市
	 */
	public String city;
	/**
	 * 城市名简写
	 */
	public String name;
	/**
	 * 城市中文名
	 */
	public String cn_name;
	/**
	 * 城市名缩写
	 */
	public String abbr;
	/**
	 * 是否还有有效的行车信息 1-有有效行车信息 0-无有效行车信息 
	 */
	public String is_detail;
	/**
	 * 是否使用新的行车目录 (0/1) 1-启用新目录 0-暂不启用新目录
	 */
	public String is_new;
	/**
	 * 是否城市地图(1是城市地图, 0是国道地图) (1/0) 1-城市, 0-国道
	 */
	public String is_city;
	/**
	 * 目的城市 
	 */
	public List<LineInfo> to_cities;
}
