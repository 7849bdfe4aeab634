/*
 * Holds one driver-side order as a flat set of mostly string fields, with typed views computed on
 * demand. The getters for order_type and order_status parse their strings and fall back to -1 when
 * empty; those for price and coupon_meta fall back to 0. Vehicle, end location, price and pay
 * details are kept as raw JSON strings and turned into objects by a fresh Gson parse on every
 * call, so edits to a returned object are not stored back. Start and end data live in
 * order_detail; the address, phone, name, getStartGps and getEndGps accessors read through
 * getStart and getEnd. When that chain is missing, they yield null, an empty string or no change.
 */
package com.dranevo.api.sdk.model.official.driver.returns;

import android.text.TextUtils;

import com.dranevo.androidapi.util.StringUtil;
import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.model.driver.GpsInfo;
import com.dranevo.api.sdk.model.passanger.Return.MyOrderList.End;
import com.dranevo.api.sdk.model.passanger.Return.MyOrderList.Locations;
import com.dranevo.api.sdk.model.passanger.Return.MyOrderList.Start;
import com.dranevo.api.sdk.net.base.JsonBuild;
import com.google.gson.Gson;

import java.io.Serializable;

public class OfficialOrder implements Serializable, Cloneable {
    /**
     * Makes a shallow copy with Object.clone, so the copy shares order_detail and its Address
     * objects with this order, and setStartAddress on either changes both. Any exception is
     * swallowed and null is returned.
     */
    public OfficialOrder Clone() {
        OfficialOrder clone = null;
        try {
            clone = (OfficialOrder) super.clone();
        } catch (Exception e) {
            ;
        }
        return clone;
    }

    public String depart_name;
    public String optime;
    /**
     * getTime and setTime read and write appoint_time under another name; getHourTime formats the
     * same value.
     */
    public void setTime(String time) {
        this.appoint_time = time;
    }
    public String getTime() {
        return appoint_time;
    }

    public String id;
    public String order_id;
    public String porder_id;
    public String jsonData;

    /**
     * 出行方式: 0 拼车 1 专车 2货运 3出租车 1000 公务
     */
    public String travel_type;
    public String order_type;
    public String order_time;

    /**
     * Parses order_type for comparison with CARPOOL through TAXI. It returns -1 when the string is
     * null or empty, and a non-integer string throws NumberFormatException.
     */
    public int getOrder_type() {
        if (!TextUtils.isEmpty(order_type))
            return Integer.parseInt(order_type);
        return -1;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String type;
    public String order_name;


    /**
     * Same value as the official code listed in the travel_type comment.
     */
    public static final int OFFICIAL = 1000;

    /**
     * 发车
     */
    public static final int STATUS_ASSIGN = 2;

    /**
     * 改派
     */
    public static final int STATUS_REASSIGN = 3;

    /**
     * 上车
     */
    public static final int STATUS_ONCAR = 4;

    /**
     * 到达终点
     */
    public static final int STATUS_ARRIVE = 5;

    /**
     * 审核
     */
    public static final int STATUS_CKECKED = 6;

    /**
     * 下车
     */
    public static final int STATUS_OFFCAR = 10;


    /**
     * The cancel codes 20, 21 and 22 are all above 10, so isNaviPass returns true for each of
     * them.
     */
    public static final int STATUS_PASSANGER_CANCEL = 20;

    public static final int STATUS_DRIVER_CANCEL = 21;

    public static final int STATUS_SERVICE_CANCEL = 22;

    /**
     * 结束
     */
    public static final int STATUS_FINISH = 100;

    /**
     * 是否紧急
     */
    public String urgen;

    public String back_telphone;
    public String order_message;

    public OrderDetail getOrder_detail() {
        return order_detail;
    }

    public void setOrder_detail(OrderDetail order_detail) {
        this.order_detail = order_detail;
    }

    /**
     * Holds the start and end Address objects that getStart and getEnd return; Clone shares this
     * object rather than copying it.
     */
    OrderDetail order_detail;

    /**
     * Parses vehicle_detail on each call, so each call returns a new object and changes to it are
     * not kept. It returns null when the string is null or empty, and malformed JSON is not caught
     * here.
     */
    public VehicleDetail getVehicle_detail() {
        if (!TextUtils.isEmpty(vehicle_detail)) {
            return new Gson().fromJson(vehicle_detail, VehicleDetail.class);
        } else
            return null;
    }

    public void setVehicle_detail(String vehicle_detail) {
        this.vehicle_detail = vehicle_detail;
    }

    public String getVehicle_details() {
        return vehicle_detail;
    }

    /**
     * Raw JSON text; setVehicle_detail and getVehicle_details write and read it unparsed.
     */
    String vehicle_detail;

    /**
     * Parses end_location as GpsInfo, independently of order_detail.end, which getEndGps uses
     * instead.
     */
    public GpsInfo getEnd_location() {
        if (!TextUtils.isEmpty(end_location)) {
            return new Gson().fromJson(end_location, GpsInfo.class);
        } else
            return null;
    }

    /**
     * Serializes a PriceDetail into price_detail through JsonBuild; a null argument leaves the
     * stored string unchanged rather than clearing it.
     */
    public void setPriceDetail(PriceDetail price_detail) {
        if (price_detail != null)
            this.price_detail = new JsonBuild().setModel(price_detail).getJson2();
    }

    public PriceDetail getPrice_detail() {
        if (!TextUtils.isEmpty(price_detail)) {
            // Removes the exact text "detail":[], and writes the result back into price_detail, so
            // getPrice_details afterwards returns the stripped string. For example
            // {"detail":[],"total":5} becomes {"total":5}, while an empty detail array with no
            // following comma is left in place.
            price_detail = price_detail.replace("\"detail\":[],", "");
            Gson gson = new Gson();
            PriceDetail detail = null;
            // A parse failure is swallowed and null is returned, the same result as for an empty
            // string.
            try {
                detail = gson.fromJson(price_detail, PriceDetail.class);
            } catch (Exception e) {
            }
            return detail;
        } else
            return null;
    }

    public void setPrice_detail(String price_detail) {
        this.price_detail = price_detail;
    }

    public String getPrice_details() {
        return price_detail;
    }

    /**
     * Takes the location from order_detail.start rather than from a separate field; null when
     * there is no start.
     */
    public GpsInfo getStartGps() {
        if (getStart() != null) {
            return getStart().getLocation();
        } else
            return null;
    }

    public GpsInfo getEndGps() {
        if (getEnd() != null) {
            return getEnd().getLocation();
        } else
            return null;
    }

    /**
     * Raw JSON strings behind the price and end location accessors, read and written unparsed by
     * getPrice_details, setPrice_detail, getEnd_locations and setEnd_location.
     */
    String price_detail;
    String end_location;

    public String car_NO;
    public String car_seats;
    public GpsInfo currentGpsLocation;


    public String depart_id;
    public String line_id;
    public String root_org_id;
    public String driver_id;
    public String driver_phone;
    public String driver_name;
    public String tc_id;
    public String passenger_id;
    public String vehicle_type_id;
    /**
     * Backing value for getTime, setTime and getHourTime.
     */
    public String appoint_time;

    /**
     * Reformats appoint_time into the HH:mm pattern through TimeUtil.
     */
    public String getHourTime() {
        return TimeUtil.changeTimeFormat(getTime(), "HH:mm");
    }

    public String phone;
    public String tc_name;
    public String appoint_duration;
    public String appoint_type;
    public String is_package;
    public String arrive_time;
    public String cancel_reason;
    public String dispatch_time;
    public String own_expense;
    public String order_origin;
    public String price;
    public String actual_price;

    public String getEnd_locations() {
        return end_location;
    }

    public void setEnd_location(String end_location) {
        this.end_location = end_location;
    }

    /**
     * 当前订单的状态，见 STATUS_* 常量
     */
    public String order_status;

    /**
     * 优惠券ID
     */
    public String coupon_id;
    /**
     * 优惠券金额
     */
    public String coupon_meta;
    /**
     * 支付状态
     */
    public String pay_status;

    public String reason;
    public String reason_type;
    public long remark_time;
    public String start_time;
    public String round_trip;
    public String urge_times;
    public String valuate_status;
    /**
     * 等待时间（分钟）
     */
    public double wait_minutes;
    /**
     * 支付明细 JSON，见 PayDetail
     */
    public String pay_detail;

    public boolean isFrom = true;
    public double miles = 0.0;
    public double milesFor24 = 0.0;

    /**
     * True only for status codes above 10. With the constants here, that is the cancel codes 20 to
     * 22 and finish 100; off-car (10), earlier codes and the -1 for a missing status give false.
     */
    public boolean isNaviPass(){
       return getOrder_status() > 10;
    }

    /**
     * Returns -1 when order_status is null or empty, a value below every STATUS_* code; a
     * non-numeric string throws NumberFormatException.
     */
    public int getOrder_status() {
        if(!TextUtils.isEmpty(order_status))
        return Integer.parseInt(order_status);
        return -1;
    }


    public void setOrderStatus(String status) {
        this.order_status=status;
    }


    /**
     * 是否审核
     */
    public String audit_status;

    /**
     * Values of order_type; isGoods compares order_type, not travel_type, against GOODS.
     */
    public static final int CARPOOL = 0;

    public static final int CHARTERED = 1;

    public static final int GOODS = 2;

    public static final int TAXI = 3;


    public boolean isGoods() {
        return getOrder_type() == GOODS;
    }

    public String status;
    /**
     * Parses pay_detail afresh on each call; null when the string is null or empty.
     */
    public PayDetail getPay_detail() {
        if (!TextUtils.isEmpty(pay_detail)) {
            return new Gson().fromJson(pay_detail, PayDetail.class);
        } else
            return null;
    }

    /**
     * Parses price as a whole number: 0 when empty, while a value with a decimal point such as
     * "12.5" throws NumberFormatException.
     */
    public int getPrice() {
        if (!TextUtils.isEmpty(price))
            return Integer.parseInt(price);
        return 0;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Same parsing rule as getPrice: 0 when empty, integer strings only.
     */
    public int getCoupon_meta() {
        if (!TextUtils.isEmpty(coupon_meta))
            return  Integer.parseInt(coupon_meta);
        return 0;
    }

    public void setCoupon_meta(String coupon_meta) {
        this.coupon_meta = coupon_meta;
    }

    /**
     * Null when order_detail is unset or has no start; the Address returned is the live one, so
     * writing its fields changes this order.
     */
    public Address getStart() {
        if (getOrder_detail() != null && getOrder_detail().start != null) {
            return getOrder_detail().start;
        } else
            return null;
    }

    public Address getEnd() {
        if (getOrder_detail() != null && getOrder_detail().end != null) {
            return getOrder_detail().end;
        } else
            return null;
    }

    /**
     * Falls back to an empty string, never null, when the start or its address is missing.
     */
    public String getStartAddress() {
        if (getStart() != null && getStart().address != null) {
            return getStart().address;
        }
        return "";
    }

    /**
     * Writes the address into the order's start address when the order has one; otherwise the
     * call has no effect.
     */
    public void setStartAddress(String add) {
        Locations locations= new Locations();
        locations.start=new Start();
        locations.start.address=add;
        // Writing through getStart changes the Address object that a Clone of this order also
        // holds.
        if (getStart() != null)
            getStart().address=add;
    }

    /**
     * Writes the address into the order's end address when the order has one; otherwise the call
     * has no effect.
     */
    public void setEndAddress(String add) {
        Locations locations= new Locations();
        locations.end=new End();
        locations.end.address=add;
        if (getEnd() != null)
            getEnd().address=add;
    }

    public String getEndAddress() {
        if (getEnd() != null && getEnd().address != null) {
            return getEnd().address;
        }
        return "";
    }

    /**
     * With isNeedCode the phone passes through StringUtil.getCodePhone; without it the stored
     * phone is returned as is. A missing start gives an empty string.
     */
    public String getStartPhone(boolean isNeedCode) {
        if (getStart() != null) {
            if (isNeedCode)
                return StringUtil.getCodePhone(getStart().phone);
            return getStart().phone;
        }
        return "";
    }

    /**
     * Same as getStartPhone, applied to the end address.
     */
    public String getEndPhone(boolean isNeedCode) {
        if (getEnd() != null) {
            if (isNeedCode)
                return StringUtil.getCodePhone(getEnd().phone);
            return getEnd().phone;
        }
        return "";
    }

    /**
     * Returns the start name, masked when isNeedCode is set. For names of two or more characters,
     * an entry of StringUtil.fuXing found in the first two characters becomes the surname;
     * otherwise the first character does. Sex "0" then gives the surname plus 女士 and "1" the
     * surname plus 先生, while any other or empty value gives the surname followed by stars
     * numbering the name length minus one, or minus two when an entry matched. For example 张三丰,
     * with no sex and no matching entry, gives 张**. A one-character name comes back unchanged.
     */
    public String getStartName(boolean isNeedCode) {
        if (getStart() != null) {
            String name = getStart().name;
            if (TextUtils.isEmpty(name))
                return "";
            else if (!isNeedCode)
                return name;
            else if (name.length() >= 2) {
                try {
                    String firstName = name.substring(0, 2);
                    int isDouble = 0;
                    for (int i = 0; i < StringUtil.fuXing.length; i++) {
                        if (firstName.contains(StringUtil.fuXing[i])) {
                            firstName = StringUtil.fuXing[i];
                            isDouble = 1;
                            break;
                        }
                    }
                    if (isDouble == 0) {
                        firstName = name.substring(0, 1);
                    }
                    String code = "";
                    if(!TextUtils.isEmpty(getStart().sex)&&getStart().sex.equals("0")){
                        return firstName+"女士";
                    }
                    if(!TextUtils.isEmpty(getStart().sex)&&getStart().sex.equals("1")){
                        return firstName+"先生";
                    }
                    //sex为 -1 表示未知
                    if(!TextUtils.isEmpty(getStart().sex)&&getStart().sex.equals("-1")){
                        for (int i = 0; i < name.length() - (1+isDouble); i++) {
                            code += "*";
                        }
                        return firstName+code;
                    }
                    for (int i = 0; i < name.length() - (1+isDouble); i++) {
                        code += "*";
                    }
                    return firstName+code;
                } catch (Exception e) {
                    // Any exception here falls through to the final empty-string return.
                    e.printStackTrace();
                }
            } else if (name.length() >= 1) {
                try {
                    String firstName = name.substring(0, 1);
                    String code = "";
                    for (int i = 0; i < name.length() - 1; i++) {
                        code += "*";
                    }
                    return firstName+code;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }

    /**
     * Mirrors getStartName, using the end address's name and sex.
     */
    public String getEndName(boolean isNeedCode) {
        if (getEnd() != null) {
            String name = getEnd().name;
            if (TextUtils.isEmpty(name))
                return "";
            else if (!isNeedCode)
                return name;
            else if (name.length() >= 2) {
                try {
                    String firstName = name.substring(0, 2);
                    int isDouble = 0;
                    for (int i = 0; i < StringUtil.fuXing.length; i++) {
                        if (firstName.contains(StringUtil.fuXing[i])) {
                            firstName = StringUtil.fuXing[i];
                            isDouble = 1;
                            break;
                        }
                    }
                    if (isDouble == 0) {
                        firstName = name.substring(0, 1);
                    }
                    String code = "";
                    if(!TextUtils.isEmpty(getEnd().sex)&&getEnd().sex.equals("0")){
                        return firstName+"女士";
                    }
                    if(!TextUtils.isEmpty(getEnd().sex)&&getEnd().sex.equals("1")){
                        return firstName+"先生";
                    }
                    //sex为 -1 表示未知
                    if(!TextUtils.isEmpty(getEnd().sex)&&getEnd().sex.equals("-1")){
                        for (int i = 0; i < name.length() - (1+isDouble); i++) {
                            code += "*";
                        }
                        return firstName+code;
                    }
                    for (int i = 0; i < name.length() - (1+isDouble); i++) {
                        code += "*";
                    }
                    return firstName+code;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (name.length() >= 1) {
                try {
                    String firstName = name.substring(0, 1);
                    String code = "";
                    for (int i = 0; i < name.length() - 1; i++) {
                        code += "*";
                    }
                    return firstName+code;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }

    /**
     * Takes no masking flag. For sex "0" or "1" it returns the surname, chosen as in getStartName,
     * plus 女士 or 先生; for any other or empty sex it returns the full name unchanged. For example 张三
     * with sex "0" gives 张女士, and a one-character name uses that character as the surname. An
     * empty name or missing start gives an empty string.
     */
    public String getStartNameSex() {
        if (getStart() != null) {
            String name = getStart().name;
            if (!TextUtils.isEmpty(name)) {
                if (name.length() >= 2) {
                    try {
                        String firstName = name.substring(0, 2);
                        int isDouble = 0;
                        for (int i = 0; i < StringUtil.fuXing.length; i++) {
                            if (firstName.contains(StringUtil.fuXing[i])) {
                                firstName = StringUtil.fuXing[i];
                                isDouble = 1;
                                break;
                            }
                        }
                        if (isDouble == 0) {
                            firstName = name.substring(0, 1);
                        }
                        String code = "";
                        if(!TextUtils.isEmpty(getStart().sex)&&getStart().sex.equals("0")){
                            return firstName+"女士";
                        }
                        if(!TextUtils.isEmpty(getStart().sex)&&getStart().sex.equals("1")){
                            return firstName+"先生";
                        }
                        //sex为 -1 表示未知
                        if(!TextUtils.isEmpty(getStart().sex)&&getStart().sex.equals("-1")){
                            for (int i = 0; i < name.length() - (1+isDouble); i++) {
                                code += "*";
                            }
                            return name;
                        }
                        for (int i = 0; i < name.length() - (1+isDouble); i++) {
                            code += "*";
                        }
                        return name;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (name.length() >= 1) {
                    try {
                        String firstName = name.substring(0, 1);
                        String code = "";
                        if(!TextUtils.isEmpty(getStart().sex)&&getStart().sex.equals("0")){
                            return firstName+"女士";
                        }
                        if(!TextUtils.isEmpty(getStart().sex)&&getStart().sex.equals("1")){
                            return firstName+"先生";
                        }
                        //sex为 -1 表示未知
                        if(!TextUtils.isEmpty(getStart().sex)&&getStart().sex.equals("-1")){
                            for (int i = 0; i < name.length() - 1; i++) {
                                code += "*";
                            }
                            return name;
                        }
                        for (int i = 0; i < name.length() - 1; i++) {
                            code += "*";
                        }
                        return name;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return "";
    }



}
