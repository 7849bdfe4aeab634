/*
 * Holds one order's fields as received from the server and derives display values from them. Start
 * and end contacts are reached through locations: getStart and getEnd return null when either
 * level is missing, and the phone, name, address and GPS getters build on them, falling back to ""
 * or null. The name getters mask or shorten passenger names for display. Two getters rewrite
 * fields as a side effect: getCreate_time shortens create_time to hour and minute, and
 * getOrderStatus clamps order_status, so calling them changes what other getters return
 * afterwards.
 */
package com.dranevo.api.sdk.model.driver.order;

import android.text.TextUtils;

import com.dranevo.androidapi.util.StringUtil;
import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.model.driver.GpsInfo;
import com.dranevo.api.sdk.model.passanger.Return.MyOrderList.End;
import com.dranevo.api.sdk.model.passanger.Return.MyOrderList.Locations;
import com.dranevo.api.sdk.model.passanger.Return.MyOrderList.Start;
import com.dranevo.api.sdk.model.passanger.Return.PriceDetail;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class Order implements Serializable ,Cloneable{
	
	/**
	 * Codes for order_type; GOODS equals the literal 2 tested by isGoods, and TAXI_CITY equals the
	 * cross-city code 333.
	 */
	public static final int GOODS = 2;
	public static final int CHARTERED = 1;
	public static final int CARPOOL= 0;
	public static final int TAXI = 3;
	public static final int TAXI_CITY = 333;
	
	/**
	 * 司机已指派
	 */
	public static final int STATUS_ASSIGN = 2;
	/**
	 * 服务取消进入候选单位
	 */
	public static final int STATUS_REASSIGN = 3;
	/**
	 * 司机上车
	 */
	public static final int STATUS_ONCAR = 4;
	
	/**
	 * 司机下车（结算）
	 */
	public static final int STATUS_OFFCAR = 10;
	/**
	 * 乘客取消服务
	 */
	public static final int STATUS_PASSANGER_CANCEL = 20;
	/**
	 * 司机取消服务
	 */
	public static final int STATUS_DRIVER_CANCEL = 21;
	/**
	 * 服务部取消服务
	 */
	public static final int STATUS_SERVICE_CANCEL = 22;
	/**
	 * 订单完成
	 */
	public static final int STATUS_FINISH = 100;
	
	public boolean isFrom = true;
	
	public int car_type;  // 0 : 轿车;1 : SUV(运动型多功能车) ;2 : 面包车 ;3 : 出租车 
	
	public String car_class_id;
	
	public long combo_price;
	
	public long schedule_fee;
	
	/**
	 * 订单信息，数据区
	 */
	public String jsonData;
	
	/**
	 * 对外提供一个单一标识
	 */
	public String id;
	
	/**
	 * 实际订单ID
	 */
	public String order_id;
	
	/**
	 *2：半挂订单
	 3：出租车单
	 1：中心站订单
	 0：点对点订单
	 333:跨城单
	 */
	public int order_type;
	
	public int origin_type;
	
	public String appoint_time;// 预约时间
	
	public int appoint_type;// 预约类型 0：即使 1：预约
	
	public String line_id;
	
	public int travel_type;
	
	public String coupon_id;
	
	public int  price;   //订单报价(发布单所填的价格) 单位-分
	
	/**
	 * Raw status code; getOrderStatus clamps and overwrites it, while getOrder_status returns
	 * whatever is currently stored.
	 */
	public int order_status;
	
	
	/**
	 * Every start and end getter reads through this object and treats a null here as no contact.
	 */
	public Location locations;

	/**
	 * 创建时间
	 */
	public String create_time;
	
	public String uid;
	
	public String tel;
	public String open_id;
	
	
	/**
	 * isSameOrder treats this as free text and matches an id anywhere inside it.
	 */
	public String order_message;
	
	/**
	 * 拼车单中的拼车人数
	 */
	public int seat_num;
	
	public String dispatched_id;
	
	public String passenger_id;
	/**
	 * 指派司机id
	 */
	public String service_uid;
	
	
	/**
	 * 里程(公里)
	 */
	public double distance;
	
	public CouponMeata coupon_meta;
	public PriceDetail price_detail;
	
	
	/**
	 * 车辆品牌
	 */
	public String car_type_name;

	/**
	 * 品级
	 */
	public int car_level;
	
	/**
	 * 优惠券
	 */
	public String discount_sum;

	/**
	 * getTime and setTime read and write create_time, not this field.
	 */
	public String time;// 约车时间
	
	/**
	 * getDiscount returns this value as a decimal string, e.g. 500 becomes "500".
	 */
	public int coupon_sum;
	
	
	
	public JSONObject json_order;
	
	
	/**
	 * 新版规则，默认为1，自拉拼车单和自拉包车单，默认为1，0为废除的服务里程规则
	 */
	public int calc_type = 1;
	
	/**
	 * 中心站配置服务里程，PushDestFlag=0时，
	 * 调度端需按照客户自己设置文字或者PushDestFlag=1时，
	 * 调度端按照自有配置文字
	 */
	public int PushDestFlag = 1;
	
	/** PushDestFlag=0时，调度端下单面板呈现的服务里程说明文字*/
	public String order_name;
	
	
	public int business_type = 0;//0城市 1跨城
	
	public int calc_typeFlag = 0;//0不显示服务里程文字 1显示
	
	/**
	 * Shallow copy through Object.clone, so nested objects such as locations, price_detail and
	 * json_order are shared with the original; returns null if cloning throws.
	 */
	public Order Clone(){
		Order d = null;
		try{
			d = (Order)super.clone();
		}catch(Exception e){}
		return d;
	}
	
	public int getCoupon_sum() {
		return coupon_sum;
	}
	
	public void setCoupon_sum(int coupon_sum) {
		this.coupon_sum = coupon_sum;
	}
	
	/**
	 * 批量抢单
	 */
	public JSONObject getJson_order() {
		return json_order;
	}
	
	public void setJson_order(JSONObject json_order) {
		this.json_order = json_order;
	}
	
	public void setOrder_name(String order_name) {
		this.order_name = order_name;
	}
	
	public CouponMeata getCouponMeata() {
		return coupon_meta;
	}
	public void setCouponMeata(CouponMeata coupon_meta) {
		this.coupon_meta = coupon_meta;
	}
	
	/**
	 * Null when the order has no start contact; getEndGps behaves the same for the end contact.
	 */
	public GpsInfo getStartGps() {
		return getStart()!=null ?getStart().getLocation() : null;
	}
	public GpsInfo getEndGps() {
		return getEnd()!=null ?getEnd().getLocation() : null;
	}
	/**
	 * Returns "" instead of null.
	 */
	public String getOrder_name() {
		return order_name == null ? "" : order_name;
	}
	public void setOpen_id(String open_id) {
		this.open_id = open_id;
	}
	public String getOpen_id() {
		return open_id;
	}
	
	public void setTel(String tel) {
		this.tel = tel;
	}
	
	public String getTel() {
		return tel == null ? "" : tel;
	}
	
	
	/**
	 * Writes create_time, so getTime, getCreate_time and the date helpers below all share this one
	 * value.
	 */
	public void setTime(String createTime) {
		this.create_time = createTime;
	}
	
	
	public String getTime() {
		return create_time;
	}
	public void setCount(int count) {
		Locations l = new Locations();
		l.count = count;
	}
	
	
	/**
	 * Returns locations.count as a string, or "" when locations is null.
	 */
	public String getCount() {
		if(getLocations()!=null){
			return getLocations().getCount()+"";
		}else{
			return "";
		}
	}
	public void setService_uid(String service_uid) {
		this.service_uid = service_uid;
	}
	public String getService_uid() {
		return service_uid;
	}
	
	public void setOrder_message(String orderMessage) {
		this.order_message = orderMessage;
	}
	
	public String getOrder_message() {
		return order_message ;
	}
	
	public String getId() {
		return id;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	
	public String getOrder_id() {
		return order_id;
	}
	
	public void setOrder_id(String orderId) {
		this.order_id = orderId;
	}
	
	public int getOrder_type() {
		return order_type;
	}
	
	public void setOrder_type(int orderType) {
		this.order_type = orderType;
	}
	
	/**
	 * Both appoint getters pass the raw appoint_time to TimeUtil, one with an hour-minute pattern,
	 * the other with a month-day pattern.
	 */
	public String getAppointTime() {
		return TimeUtil.changeTimeFormat(appoint_time, "HH:mm");
	}
	public String getAppointDay() {
		return TimeUtil.changeTimeFormat(appoint_time, "MM月dd日");
	}
	
	public void setAppoint_time(String appointTime) {
		this.appoint_time = appointTime;
	}
	
	public String getLine_id() {
		return line_id;
	}
	
	public void setLine_id(String lineId) {
		this.line_id = lineId;
	}
	
	public int getTravel_type() {
		return travel_type;
	}
	
	public void setTravel_type(int travelType) {
		this.travel_type = travelType;
	}
	
	public String getCoupon_id() {
		return coupon_id;
	}
	
	
	public void setCoupon_id(String couponId) {
		this.coupon_id = couponId;
	}
	
	public int getOrder_status() {
		return order_status;
	}
	
	public void setOrder_status(int orderStatus) {
		this.order_status = orderStatus;
	}
	
	public Location getLocations() {
		return locations;
	}
	
	public void setLocations(Location locations) {
		this.locations = locations;
	}
	
	
	
	public String getStartPhone() {
		return getStartPhone(false);
	}
	/**
	 * Returns "" when there is no start contact; with isFront false the raw phone field is
	 * returned and may be null, otherwise it goes through StringUtil.getCodePhone.
	 */
	public String getStartPhone(boolean isFront) {
		return getStart() != null ?   (isFront ? StringUtil.getCodePhone(getStart().phone) : getStart().phone) : "";
	}
	
	/**
	 * Parses create_time as "yyyy-MM-dd HH:mm:ss" and overwrites the field with its "HH:mm" form,
	 * e.g. a timestamp ending 08:05:30 becomes "08:05".
	 */
	public String getCreate_time() {
		
		try {
			SimpleDateFormat sdf = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			// Only the first call can succeed: the shortened value no longer fits the full
			// pattern, so later calls hit the catch and return it unchanged.
			if(create_time != null){
				Date d;
				d = sdf.parse(create_time);
				create_time = new SimpleDateFormat("HH:mm").format(d);
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return create_time;
	}
	/**
	 * Returns create_time as stored, or "" when null, without reformatting it.
	 */
	public String getCreate_time2() {
		return create_time != null ? create_time :"";
	}
	
	public void setCreate_time(String createTime) {
		this.create_time = createTime;
	}
	
	public String getUid() {
		return uid;
	}
	
	public void setUid(String uid) {
		this.uid = uid;
	}
	
	/**
	 * 获取乘客名称
	 */
	public String getStartName(boolean isFront) {
		// Stays empty when there is no start contact or its name is empty, so those cases return
		// "".
		String retName = "";
		if (getStart() != null) {
			String name = getStart().name;
			if (!TextUtils.isEmpty(name)) {
				// Without isFront the unmasked name is returned.
				if (!isFront) {
					return name;
				}
				if (name.length() >= 2) {
					try {
						// The first two characters are tested with contains against each entry of
						// StringUtil.fuXing; the first entry that matches becomes the surname and
						// stops the search.
						String surName = name.substring(0, 2);
						// 是否是复姓
						boolean isDoubleFamilyName = false;
						for (int i = 0; i < StringUtil.fuXing.length; i++) {
							if (surName.contains(StringUtil.fuXing[i])) {
								surName = StringUtil.fuXing[i];
								isDoubleFamilyName = true;
								break;
							}
						}
						// 不是复姓
						if (!isDoubleFamilyName) {
							surName = name.substring(0, 1);
						}
						// One star for each character after the surname: a four-character name
						// with a matched two-character surname gives that surname plus two stars,
						// and a three-character name with no match gives its first character plus
						// two stars.
						for (int i = 0; i < name.length() - 1
								- (isDoubleFamilyName ? 1 : 0); i++) {
							retName = retName + "*";
						}
						retName = surName + retName;
					} catch (Exception e) {
						e.printStackTrace();
						return "";
					}
				} else if (name.length() >= 1) {
					try {
						String surName = name.substring(0, 1);
						for (int i = 0; i < name.length() - 1; i++) {
							retName = retName + "*";
						}
						retName = surName + retName;
					} catch (Exception e) {
						e.printStackTrace();
						return "";
					}
				}
			}
		}
		return retName;
	}
	public String getToastPhone() {
		String toastPhone = "";
		String PhoneNo = getStartPhone();
		// getStartPhone(false) returns the raw field, which may be null, so null is checked
		// before length().
		if (PhoneNo != null && PhoneNo.length() > 4) {
			// An 11-character number gives its last 4 characters, while a number of 4 characters
			// or fewer leaves the result "".
			toastPhone = PhoneNo.substring(PhoneNo.length() - 4);
		}
		return toastPhone;
	}
	public String getEndPhone() {
		return getEndPhone(false);
	}
	/**
	 * Same rules as getStartPhone(boolean), applied to the end contact.
	 */
	public String getEndPhone(boolean isFront) {
		return getEnd() != null ? (isFront ? StringUtil.getCodePhone(getEnd().phone) : getEnd().phone) : "";
	}
	
	/**
	 * Same masking rules as getStartName, applied to the end contact's name.
	 */
	public String getEndName(boolean isFront) {
		String retName = "";
		if(getEnd()!=null){
			String name = getEnd().name;
			if (!TextUtils.isEmpty(name)) {
				if (!isFront) {
					return name;
				}
				if (name.length() >= 2) {
					try {
						String surName = name.substring(0, 2);
						// 是否是复姓
						boolean isDoubleFamilyName = false;
						for (int i = 0; i < StringUtil.fuXing.length; i++) {
							if (surName.contains(StringUtil.fuXing[i])) {
								surName = StringUtil.fuXing[i];
								isDoubleFamilyName = true;
								break;
							}
						}
						// 不是复姓
						if (!isDoubleFamilyName) {
							surName = name.substring(0, 1);
						}
						for (int i = 0; i < name.length() - 1
								- (isDoubleFamilyName ? 1 : 0); i++) {
							retName = retName + "*";
						}
						retName = surName + retName;
					} catch (Exception e) {
						e.printStackTrace();
						return "";
					}
				}else if (name.length() >= 1) {
					try {
						String surName = name.substring(0, 1);
						for (int i = 0; i < name.length() - 1; i++) {
							retName = retName + "*";
						}
						retName = surName + retName;
					} catch (Exception e) {
						e.printStackTrace();
						return "";
					}
				}
			}
		}
		return retName;
	}
	
	
	/**
	 * 获取乘客名称
	 * @return 姓氏加先生、女士，性别未知时返回全名
	 */
	public String getStartNameSex() {
		// Stays "" when there is no start contact or its name is empty.
		String retName = "";
		if (getStart() != null) {
			String name = getStart().name;
			if (!TextUtils.isEmpty(name)) {
				if (name.length() >= 2) {
					try {
						String surName = name.substring(0, 2);
						// 是否是复姓
						boolean isDoubleFamilyName = false;
						for (int i = 0; i < StringUtil.fuXing.length; i++) {
							if (surName.contains(StringUtil.fuXing[i])) {
								surName = StringUtil.fuXing[i];
								isDoubleFamilyName = true;
								break;
							}
						}
						// 不是复姓
						if (!isDoubleFamilyName) {
							surName = name.substring(0, 1);
						}
						// sex 0 gives the surname plus 先生 and 1 gives the surname plus 女士, e.g. a
						// matched two-character surname with sex 1 gives those two characters plus
						// 女士; -1 and any other value end with retName set to the full name.
						if(getStart().sex == 0){
							retName = surName+"先生";
						}else if(getStart().sex == 1){
							retName = surName+"女士";
						}else if(getStart().sex == -1){
							for (int i = 0; i < name.length() - 1
									- (isDoubleFamilyName ? 1 : 0); i++) {
								retName = retName + "*";
							}
							retName = name;
						}else{
							for (int i = 0; i < name.length() - 1
									- (isDoubleFamilyName ? 1 : 0); i++) {
								retName = retName + "*";
							}
							retName = name;
						}
					} catch (Exception e) {
						e.printStackTrace();
						return "";
					}
				} else if (name.length() >= 1) {
					// A one-character name follows the same sex rules, so its surname is the whole
					// name.
					try {
						String surName = name.substring(0, 1);
						if(getStart().sex == 0){
							retName = surName + "先生";
						} else if (getStart().sex == 1) {
							retName = surName + "女士";
						} else if (getStart().sex == -1) {
							for (int i = 0; i < name.length() - 1; i++) {
								retName = retName + "*";
							}
							retName = name;
						}else{
							for (int i = 0; i < name.length() - 1; i++) {
								retName = retName + "*";
							}
							retName = name;
						}
					} catch (Exception e) {
						e.printStackTrace();
						return "";
					}
				}
			}
		}
		return retName;
	}
	
	
	/**
	 * Null unless both locations and its start are set; getEnd does the same for end.
	 */
	public Address getStart() {
		return getLocations() != null && getLocations().start != null ? getLocations().start : null;
	}
	public Address getEnd() {
		return getLocations() != null && getLocations().end != null? getLocations().end : null;
	}
	
	/**
	 * Returns "" when either the start contact or its address is missing; getEndAddress works the
	 * same way.
	 */
	public String getStartAddress() {
		return getStart() != null ? (getStart().address != null  ? getStart().address : "") : "";
	}
	/**
	 * Writes the address into the order's start address when the order has one.
	 */
	public void setStartAddress(String address) {
		Locations l = new Locations();
		l.start = new Start();
		l.start.address = address;
		if (getStart() != null)
			getStart().address = address;
	}
	
	/**
	 * Like setStartAddress, for the end address.
	 */
	public void setEndAddress(String address) {
		Locations l = new Locations();
		l.end = new End();
		l.end.address = address;
		if (getEnd() != null)
			getEnd().address = address;
	}
	
	public String getEndAddress() {
		return getEnd() != null ? (getEnd().address != null ? getEnd().address : "") :"";
	}
	/**
	 * Clamps and writes back the status: below 2 becomes 2 and above 10 becomes 100, so 21 (driver
	 * cancel) turns into 100, while 2 to 10 are kept as they are.
	 */
	public int getOrderStatus() {
		if (order_status < 2) {
			order_status = 2;
		} else if (order_status > 10) {
			order_status = 100;
		}
		return order_status;
	}
	/**
	 * True only when the clamped status is 100, which covers every raw value above 10.
	 */
	public boolean isNaviPass() {
		return getOrderStatus() > 10;
	}
	/**
	 * Compares against 2, the same value as GOODS.
	 */
	public boolean isGoods() {
		return getOrder_type() == 2;
	}
	
	/**
	 * All three date helpers format create_time through getTime, so after getCreate_time has run
	 * they see only the hour-minute text.
	 */
	public String getHourTime() {
		return TimeUtil.changeTimeFormat(getTime(),"HH:mm");
	}
	public String getDateTime() {
		return TimeUtil.changeTimeFormat(getTime(), "MM-dd");
	}
	public String getDate() {
		return TimeUtil.changeTimeFormat(getTime(),"MM月dd号");
	}
	
	
	/**
	 * True when id equals the start or end phone or occurs inside order_message; id must be
	 * non-null, since id.equals is called on it.
	 */
	public boolean isSameOrder(String id) {
		return (id.equals(getStartPhone()) || id.equals(getEndPhone()) || (getOrder_message() != null && getOrder_message().contains(id))) ? true : false;
	}
	
	
	
	
	
	/**
	 * Decimal string of coupon_sum.
	 */
	public String getDiscount(){
		return coupon_sum+"";
	}
}
