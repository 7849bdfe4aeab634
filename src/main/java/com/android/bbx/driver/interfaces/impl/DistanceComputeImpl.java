/*
 * Computes distances between two latitude/longitude points given in degrees, and distance from
 * time and speed, through one lazily created shared instance. getShortDistance uses a flat-plane
 * approximation, while getLongDistance and getAccurancyDistance use the spherical law of cosines.
 * getDistance rescales LocationUtil's result. The methods share only constants, so they can be
 * called in any order.
 */
package com.android.bbx.driver.interfaces.impl;

import com.dranevo.androidapi.util.LocationUtil;

import java.security.InvalidParameterException;

/**
 * 查找两经纬度之间距离的方法
 */
public class DistanceComputeImpl implements DistanceComputeInterface {
	/**
	 * DEG_TO_RAD equals PI/180, and EARTH_RADIUS is in meters, so the short and long distances
	 * come out in meters.
	 */
	private static final double PI = 3.14159265359;
	private static final double DEG_TO_RAD = 0.01745329252;
	private static final double TWO_PI = 6.28318530712;
	private static final double EARTH_RADIUS = 6370693.5; // meters

	private static DistanceComputeImpl instance = null;

	/**
	 * Synchronized so that concurrent first callers all receive the same instance.
	 */
	public synchronized static DistanceComputeImpl getInstance() {
		if (instance == null) {
			instance = new DistanceComputeImpl();
		}
		return instance;
	}

	private DistanceComputeImpl() {

	}


	public double getDistance(double lat1, double lng1, double lat2, double lng2) {
		// Divides the library result by 1000; for example, 2500 becomes 2.5.
		double distance = LocationUtil.getDistance(lat1, lng1, lat2, lng2) / 1000;
		return distance;
	}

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
								   double lng2) {
		double ew1, ns1, ew2, ns2;
		double dx, dy, dew;
		double distance;
		// 角度转换为弧度
		ew1 = lng1 * DEG_TO_RAD;
		ns1 = lat1 * DEG_TO_RAD;
		ew2 = lng2 * DEG_TO_RAD;
		ns2 = lat2 * DEG_TO_RAD;
		// 经度差
		dew = ew1 - ew2;

		// 若跨东经和西经180 度，进行调整
		if (dew > PI)
			dew = TWO_PI - dew;
		else if (dew < -PI)
			dew = TWO_PI + dew;

		// Only the first point's latitude scales dx, and the signs of dx and dy vanish when
		// squared. For two points on the equator 0.001 degrees apart, dew is about 1.745e-5 and dx
		// is about 111.19.
		dx = EARTH_RADIUS * Math.cos(ns1) * dew; // 东西方向长度(在纬度圈上的投影长度)
		dy = EARTH_RADIUS * (ns1 - ns2); // 南北方向长度(在经度圈上的投影长度)
		// 勾股定理求斜边长
		distance = Math.sqrt(dx * dx + dy * dy);
		return distance;

	}

	/**
	 * 计算地球上任意两点(经纬度)距离  计算长距离
	 * @param lat1 第一点的纬度
	 * @param lng1 第一点的经度
	 * @param lat2 第二点的纬度
	 * @param lng2 第二点的经度
	 * @return 返回距离 单位：米
	 */
	public int getLongDistance(double lat1, double lng1, double lat2,
							   double lng2) {
		double radLat1 = lat1 * DEG_TO_RAD;
		double radLat2 = lat2 * DEG_TO_RAD;
		double radLng1 = lng1 * DEG_TO_RAD;
		double radLng2 = lng2 * DEG_TO_RAD;
		double s = Math.sin(radLat1) * Math.sin(radLat2) + Math.cos(radLat1)
				* Math.cos(radLat2) * Math.cos(radLng1 - radLng2);
		// Rounding can push s just past ±1 for identical points, where acos would return NaN.
		if (s > 1) {
			s = 1;
		}
		if (s < -1) {
			s = -1;
		}
		s = Math.acos(s);
		s = s * EARTH_RADIUS;
		// Truncates toward zero; two equator points one degree of longitude apart give about
		// 111189.
		return (int) s;
	}

	public double getDistanceBySpeed(double second, double speed) {
		// Zero time yields 0, while negative time or a non-positive speed throws. For example, 10
		// s at 5 m/s gives 50.
		if (second < 0 || speed <= 0) {
			throw new InvalidParameterException();
		}
		double distance = second * speed;
		return distance;
	}

	public double getAccurancyDistance(double lat1, double lng1, double lat2,
			double lng2) {

		// 角度转换为弧度
		double radLat1 = lat1 / 57.2940041824623;
		double radLng1 = lng1 / 57.2940041824623;
		double radLat2 = lat2 / 57.2940041824623;
		double radLng2 = lng2 / 57.2940041824623;

		double cos = Math.cos(radLat1) * Math.cos(radLng1)
				* Math.cos(radLat2) * Math.cos(radLng2)
				+ Math.cos(radLat1) * Math.sin(radLng1)
				* Math.cos(radLat2) * Math.sin(radLng2)
				+ Math.sin(radLat1) * Math.sin(radLat2);

		// Clamped for the same rounding reason as getLongDistance; the angle is then multiplied by
		// 6366.
		double tt = Math.acos(Math.max(-1, Math.min(1, cos)));

		double dis = 6366000 * tt / 1000;

		return dis;
	}


}
