package com.dranevo.api.sdk.model.driver.order;

import java.util.List;

public class DriverDetail {

	public String driver_name;
	public String om_name_short;
	public String cinfo;
	public String ctype;
	public String uphone;
	public String phone;
	public String clevel;
	public String oc_center;
	
	public String hotline;
	
	public class RouterOption {
		public String max_user;
		public String max_package;
	}
	
	/**
	 * Held as a raw string, so RouterOption is not filled in by field mapping and must be parsed
	 * separately.
	 */
	public String router_option;
	

	public String contract_name;
	
	public String belone_unit;// 归属部门
	
	public String car_construction;//车身颜色
	
	public String line_id;
	
	//车辆类型：1-轿车， 2-SUV， 3-面包车
	public String construction;
	
	/**
	 * Most fields here are strings even when numeric, so callers must parse and handle null or
	 * empty values.
	 */
	public String car_class_status;
	
	public String authority;
	
	public String car_class_id;
	
	/** 车辆品级名称*/
	public String car_class_name;
	
	/** 座位数*/
	public String seat_num;
	
	/** 车牌*/
	public String car_number;
	
	/** 好评率*/
	public double star;
	
	/** 站点列表*/
	public List<String> city_lines;
	
	/**
	 * 0:轿车 1:SUV 2:面包车
	 */
	public String car_type;
	
	/**
	 * 状态(-2:异常 2:带停 3:占线 4:离线 5:停歇 6:游动 10:抢单 20:带单 30:临时停歇 35,邮递员,36：司机可见的配货状态)
	 */
	public int status = -2;
	
	
	/**  中心站通道状态(0：关闭 1：开启)    */
	public int city_channel_status;
	
	/** 跨城通道状态(0：关闭 1：开启)  */
	public int citys_channel_status;
	
	/**
	 * Distance values are ints with no unit shown; keep them matched to what the server sends.
	 */
	public int city_distance;
	
	public int intercity_distance;
	
}
