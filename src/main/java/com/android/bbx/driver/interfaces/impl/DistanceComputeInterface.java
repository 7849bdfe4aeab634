package com.android.bbx.driver.interfaces.impl;

/**
 * Distance helpers over latitude/longitude in degrees. Units differ by method: getDistance and
 * getAccurancyDistance return kilometers, getLongDistance returns whole meters.
 */
public interface DistanceComputeInterface {

	/**
	 * 计算实际的距离差
	 * 请根据实际情况选择合适的方法
	 * @param lat1
	 * @param lng1
	 * @param lat2
	 * @param lng2
	 * @return double 距离
	 */
	public double  getDistance(double lat1,double lng1,double lat2,
							   double lng2);
	
	/**
	 * Great-circle distance in kilometers.
	 */
	public double getAccurancyDistance(double lat1, double lng1, double lat2,
			double lng2);
	
	/**
	 * 通过速度和时间计算距离
	 * @param time  时间
	 * @param speed 速度
	 * @return double 距离
	 */
	public double getDistanceBySpeed(double time,double speed);

	/**
	 * 用平面公式计算出两点的实际距离
	 *        可以计算短距离的经纬度距离
	 * @param lat1
	 * @param lng1
	 * @param lat2
	 * @param lng2
	 * @return
	 */
	public double getShortDistance(double lat1, double lng1, double lat2,
                                   double lng2) ;
	
	/**
	 * 计算地球上任意两点(经纬度)距离  计算长距离
	 * @param lat1 第一点的纬度
	 * @param lng1 第一点的经度
	 * @param lat2 第二点的纬度
	 * @param lng2 第二点的经度
	 * @return 返回距离 单位：米
	 */
	public int getLongDistance(double lat1, double lng1, double lat2,
                               double lng2);
}
