/*
 * Represents one entry in a passenger's order list: identifiers, status and type codes, times,
 * locations, driver details, prices, rating, discount and price breakdown. Most methods read and
 * write the public fields directly. A few differ: getOrder_time falls back to time, getMessage
 * turns null into an empty string, getDriver_name passes the name through CutNameUtils, and the
 * int overload of setCancel_reason writes reason_type.
 */
package com.dranevo.api.sdk.model.passanger.Return.MyOrderList;

import com.dranevo.api.sdk.model.passanger.Return.PriceDetail;
import com.dranevo.api.util.CutNameUtils;

public class MyOrderList {
	
	public int id;
	public String tel;
	public String cancel_reason;// 取消原因
	public String line_id; // 线路ID
	public String time;
	public String order_time; // 订单时间
	public String appoint_time; // 预约时间
	public String order_id; // 订单ID
	public String order_message;//订单留言	
	public int order_status;// 订单状态  订单状态    0:预约待抢单(预约专车单) 1:待计价(行程结束线下乘车用户输入金额) 2:待付款(行程结束待付款) 3:待评论(已付款：未评论)4:已完成(已付款:评论)5:进行中(已接单)6:已接单(预约出发进行中)7:待接单(专车单) 8:司机已到达 9:待抢单(抢单类订单)10:抢单失败(司机未抢到)11:订单取消(取消订单) 12:待发单(小写里程)13:订单过期   -1,-2:司机其他原因取消   -3:用户取消  -4:系统取消订单  -5,-6,-7:其他原因
	public int order_type;// 0：实时   1：预约  2:抢单（实时） 3抢单(预约)
	public int order_origin;
	public Locations locations;	
	public String order_name; // 订单名称
	public String coupon_id;//用户使用优惠劵
	/**
	 * Starts at -1 rather than 0, and stays -1 until setActual_price or a direct field write
	 * replaces it.
	 */
	public double actual_price = -1;//优惠后金额
	public int coupon_sum;//优惠金额
	public int calc_type;//计价类型 0:专车  1:各类车型可选  2:上下班定价计算计费 3:远程计费 4:租车	
	
	public int reason_type;//取消类型：标记取消 状态 -1标记乘客取消
	public int travel_type; // 出行类型   0 :市内    1城际
	public int appoint_type;
	public int origin_type;//来源   12 215 16 上下班原因	 
	

	public double star;
	public String suggest;
	
	public String driver_id; // 司机ID
	public String driver_name; // 司机名称
	public String driver_phone; // 司机手机
	public String head_pic; // 司机头像
	public String car_NO;
	public double driver_star; // 司机星级
	
	public double price;
	public double total_price; // 订单价格总额
	public int urge_times;	 //催单次数
	public int urgen;
	/**
	 * The fare breakdown for this order, exposed through getPrice_Detail and setPrice_Detail.
	 */
	public PriceDetail price_detail; //详情
	
	public String valuate_status;
	
	public Discount discount;
	
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public void setCancel_reason(String cancel_reason) {
		this.cancel_reason = cancel_reason;
	}

	public String getCancel_reason() {
		return cancel_reason;
	}
    /**
     * An overload with the same name as the String setter, but it sets reason_type and leaves
     * cancel_reason untouched. Which one runs depends only on the argument type.
     */
    public void setCancel_reason(int reason_type) {
		this.reason_type = reason_type;
	}

	public int getReason_type() {
		return reason_type;
	}
	public int getTravel_type() {
		return travel_type;
	}
	public void setTravel_type(int travel_type) {
		this.travel_type = travel_type;
	}

	
	public Locations getLocations() {
		return locations;
	}

	public void setLocations(Locations locations) {
		this.locations = locations;
	}

	public String getLine_id() {
		return line_id;
	}

	public void setLine_id(String line_id) {
		this.line_id = line_id;
	}

	/**
	 * Prefers order_time. When that is null or "", it returns the time field instead, which may
	 * itself be null.
	 */
	public String getOrder_time() {
		if (order_time == null || order_time.equals("")) {
			return time;
		}
		return order_time;
	}

	public void setOrder_time(String order_time) {
		this.order_time = order_time;
	}

	public String getAppoint_time() {
		return appoint_time;
	}

	public void setAppoint_time(String appoint_time) {
		this.appoint_time = appoint_time;
	}

	

	public String getCoupon_id() {
		return coupon_id;
	}

	public void setCoupon_id(String coupon_id) {
		this.coupon_id = coupon_id;
	}
	
	public String getOrder_id() {
		return order_id;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public int getOrder_status() {
		return order_status;
	}

	public void setOrder_status(int order_status) {
		this.order_status = order_status;
	}

	
	public int getOrder_type() {
		return order_type;
	}

	public void setOrder_type(int order_type) {
		this.order_type = order_type;
	}
	
	public int getOrder_origin() {
		return order_origin;
	}

	public void setOrder_origin(int order_origin) {
		this.order_origin = order_origin;
	}
	
	public int getOrigin_type() {
		return origin_type;
	}

	public void setOrigin_type(int origin_type) {
		this.origin_type = origin_type;
	}
	
	public String getValuate_status() {
		return valuate_status;
	}

	public void setValuate_status(String valuate_status) {
		this.valuate_status = valuate_status;
	}

	public String getDriver_id() {
		return driver_id;
	}

	public void setDriver_id(String driver_id) {
		this.driver_id = driver_id;
	}

	/**
	 * Returns the stored name after CutNameUtils.getcutSurname has processed it, not the raw
	 * field. Read driver_name directly to get the value exactly as set.
	 */
	public String getDriver_name() {
		return CutNameUtils.getcutSurname(driver_name);
	}

	public void setDriver_name(String driver_name) {
		this.driver_name = driver_name;
	}
    
	public String getCar_NO() {
		return car_NO;
	}

	public void setCar_NO(String car_NO) {
		this.car_NO = car_NO;
	}
	
	public String getDriver_phone() {
		return driver_phone;
	}

	public void setDriver_phone(String driver_phone) {
		this.driver_phone = driver_phone;
	}

	public double getDriver_star() {
		return driver_star;
	}

	public void setDriver_star(double driver_star) {
		this.driver_star = driver_star;
	}
	
	public double getStar() {
		return star; 
	}

	public void setStar(double star) {
		this.star = star;
	}

	public double getPrice() {
		return price;
	}
	public void setPrice(double price) {
		this.price = price;
	}

	public double getTotal_price() {
		return total_price;
	}

	public void setTotal_price(double total_price) {
		this.total_price = total_price;
	}
	
	public double getActual_price() {
		return actual_price;
	}

	public void setActual_price(double actual_price) {
		this.actual_price = actual_price;
	}
	
	public int getCoupon_sum() {
		return coupon_sum;
	}

	public void setCoupon_sum(int coupon_sum) {
		this.coupon_sum = coupon_sum;
	}
	public String getSuggest() {
		return suggest;
	}

	public void setSuggest(String suggest) {
		this.suggest = suggest;
	}
	
	/**
	 * Never returns null: a missing order_message comes back as "", so callers can use it without
	 * a null check.
	 */
	public String getMessage() {
		return order_message == null ? "" : order_message;
	}
	public void setMessage(String order_message) {
		this.order_message = order_message;
	}
	
	
	public Discount getDiscount() {
		return discount;
	}

	public void setDiscount(Discount discount) {
		this.discount = discount;
	}
	
	/**
	 * The capital D in the accessor names differs from the price_detail field name; both of these
	 * methods read and write that field.
	 */
	public PriceDetail getPrice_Detail(){
		return price_detail;
	}
	
    public void setPrice_Detail(PriceDetail price_detail){
		this.price_detail = price_detail;
	}
	
    /**
     * Stores the pricing-mode code listed on the calc_type field, with no range check.
     */
    public void setCalcType(int calc_type){
    	this.calc_type = calc_type;
	}
	
    public int getCalcType(){
		return calc_type;
	}
	
	
}
