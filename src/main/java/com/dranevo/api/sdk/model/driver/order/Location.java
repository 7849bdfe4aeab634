/*
 * Start and end addresses of an order with its order count, carpool flag and expected cargo volume
 * and weight; Order reads start, end and count through these fields and getters.
 */
package com.dranevo.api.sdk.model.driver.order;

public class Location {
	
	//是否允许一台车拼车，支持一台车拼车的显示“拼”字样，独占一台排队中的车单没有拼字，相应分享直接提示此车单服务里程查看
	public int is_mutiple_oncar;
	/**
	 * 订单数量
	 */
	public int count;
	/**
	 * 起点
	 */
	public Address start;
	/**
	 * 终点
	 */
	public Address end;
	public int volume;//预计货物体积 单位：m ³
	public int weight;//预计货物重量 单位：kg
	
	
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public Address getEnd() {
		return end;
	}
	public void setEnd(Address end) {
		this.end = end;
	}
	public Address getStart() {
		return start;
	}
	public void setStart(Address start) {
		this.start = start;
	}
	
}
