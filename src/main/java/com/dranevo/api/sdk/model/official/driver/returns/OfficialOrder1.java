/*
 * Holds a driver-side order as mostly string fields, with getters that parse numeric strings and
 * JSON strings on demand. The getters for order_type and order_status return -1 when the string is
 * empty, and those for price and coupon_meta return 0. Vehicle, end location and price details are
 * rebuilt by a new Gson parse on each call, so changes to the returned objects are not stored.
 * Start and end data come from order_detail through getStart and getEnd, which the address, name
 * and GPS accessors use. order_detail has no setter, so only code in this package can assign it.
 */
package com.dranevo.api.sdk.model.official.driver.returns;

import android.text.TextUtils;

import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.model.driver.GpsInfo;
import com.dranevo.api.sdk.model.passanger.Return.MyOrderList.End;
import com.dranevo.api.sdk.model.passanger.Return.MyOrderList.Locations;
import com.dranevo.api.sdk.model.passanger.Return.MyOrderList.Start;
import com.dranevo.api.sdk.net.base.JsonBuild;
import com.google.gson.Gson;

import java.io.Serializable;

/**
 * Clone returns a shallow copy through Object.clone, or null if cloning throws.
 */
public class OfficialOrder1 implements Serializable, Cloneable {
    /**
     * The copy shares order_detail and its Address objects, so setStartAddress or setEndAddress on
     * the copy also changes this order.
     */
    public OfficialOrder1 Clone() {
        OfficialOrder1 clone = null;
        try {
            clone = (OfficialOrder1) super.clone();
        } catch (Exception e) {
            ;
        }
        return clone;
    }

    public String id;
    public String order_id;
    public String porder_id;
    public String jsonData;

    /**
     * 出行方式: 0 拼车 1 专车 2货运 3出租车 1000 公务
     */
    public String travel_type;
    /**
     * Parsed by getOrder_type and compared with CARPOOL through TAXI.
     */
    public String order_type;
    public String order_time;
    public String type;
    public String order_name;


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
     * 下车
     */
    public static final int STATUS_OFFCAR = 10;

    /**
     * The cancel codes 20 to 22 and STATUS_FINISH all exceed 10, so isNaviPass is true for them.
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

    /**
     * Package-private with only a getter; getStart and getEnd return null until it is set.
     */
    OrderDetail order_detail;

    /**
     * Builds a new object from vehicle_detail on every call; null when the string is null or
     * empty.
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

    String vehicle_detail;

    /**
     * Parses end_location, which is separate from the order_detail.end that getEndGps uses.
     */
    public GpsInfo getEnd_location() {
        if (!TextUtils.isEmpty(end_location)) {
            return new Gson().fromJson(end_location, GpsInfo.class);
        } else
            return null;
    }

    /**
     * A null argument leaves price_detail as it was.
     */
    public void setPriceDetail(PriceDetail price_detail) {
        if (price_detail != null)
            this.price_detail = new JsonBuild().setModel(price_detail).getJson2();
    }

    /**
     * Parses the stored string as is, so a JSON error from Gson propagates to the caller.
     */
    public PriceDetail getPrice_detail() {
        if (!TextUtils.isEmpty(price_detail)) {
            return new Gson().fromJson(price_detail, PriceDetail.class);
        } else
            return null;
    }

    public void setPrice_detail(String price_detail) {
        this.price_detail = price_detail;
    }

    public String getPrice_details() {
        return price_detail;
    }

    public GpsInfo getStartGps() {
        if (getStart()!=null){
            return getStart().getLocation();
        }
        else return null;
    }
    public GpsInfo getEndGps() {
        if (getEnd()!=null){
            return getEnd().getLocation();
        }
        else return null;
    }
    /**
     * Raw JSON text kept as received; the plural-named getters return it unparsed.
     */
    String price_detail;
    String end_location;

    public String car_NO;
    public String car_seats;
    public String optime;
    public double miles;

    public String depart_id;
    public String depart_name;
    public String line_id;
    public String root_org_id;
    public String driver_id;
    public String driver_phone;
    public String driver_name;
    public String tc_id;
    public String passenger_id;
    public String vehicle_type_id;
    public String appoint_time;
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
    public String start_time;
    public String reason_type;
    public String round_trip;
    public String urge_times;
    public String valuate_status;
    public String pay_detail;
    public String pay_status;
    public String status;
    public boolean isFrom = true;
    public String getEnd_locations() {
        return end_location;
    }

    public void setEnd_location(String end_location) {
        this.end_location = end_location;
    }

    public static final int CARPOOL = 0;

    public static final int CHARTERED = 1;

    public static final int GOODS = 2;

    public static final int TAXI = 3;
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
     * Returns -1 when order_status is null or empty; a non-numeric value throws
     * NumberFormatException.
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
     * A missing status (-1) and STATUS_OFFCAR (10) both give false.
     */
    public boolean isNaviPass(){
       return getOrder_status() > 10;
    }


    /**
     * 是否审核
     */
    public String audit_status;

    public int getOrder_type() {
        if (!TextUtils.isEmpty(order_type))
            return Integer.parseInt(order_type);
        return -1;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }


    /**
     * Integer strings only: "12.5" throws NumberFormatException, and an empty value gives 0.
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
     * Same rule as getPrice, with 0 for an empty coupon_meta.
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
     * Returns the live Address from order_detail, so writes to its fields change this order.
     */
    public Address getStart() {
        if (getOrder_detail()!=null&&getOrder_detail().start != null){
            return getOrder_detail().start;
        }
        else return null;
    }

    public Address getEnd() {
        if (getOrder_detail()!=null&&getOrder_detail().end != null){
            return getOrder_detail().end;
        }
        else return null;
    }

    /**
     * Empty string, never null, when the start or its address is missing.
     */
    public String getStartAddress() {
        if (getStart()!=null&&getStart().address != null){
            return getStart().address;
        }
        return "";
    }
    /**
     * Also builds a discarded local Locations object; the order's own start address is updated when present.
     */
    public void setStartAddress(String add) {
        Locations locations= new Locations();
        locations.start=new Start();
        locations.start.address=add;
        if (getStart() != null)
            getStart().address = add;
    }

    /**
     * Updates the end Address in place when there is one; otherwise the order is unchanged.
     */
    public void setEndAddress(String add) {
        Locations locations= new Locations();
        locations.end=new End();
        locations.end.address=add;
        if (getEnd() != null)
            getEnd().address = add;
    }
    public String getEndAddress() {
        if (getEnd()!=null&&getEnd().address != null){
            return getEnd().address;
        }
        return "";
    }


    /**
     * With isNeedCode it keeps the first character and replaces each later one with a star, so 张三丰
     * becomes 张**, and a one-character name is returned unchanged. Without the flag the full name
     * comes back; a missing start or empty name gives an empty string.
     */
    public String getStartName(boolean isNeedCode) {
        if (getStart() != null) {
            String name = getStart().name;
            if (TextUtils.isEmpty(name))
                return "";
            else if (!isNeedCode)
                return name;
            else if (name.length() >= 1) {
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
     * Same masking as getStartName, applied to the end address's name.
     */
    public String getEndName(boolean isNeedCode) {
        if (getEnd() != null) {
            String name = getEnd().name;
            if (TextUtils.isEmpty(name))
                return "";
            else if (!isNeedCode)
                return name;
            else if (name.length() >= 1) {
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
     * 是否为货运
     */
    public boolean isGoods() {
        // Compares order_type, not travel_type; an empty order_type gives -1 and so false.
        return getOrder_type() == GOODS;
    }

    /**
     * Returns appoint_time under another name; getHourTime formats the same value.
     */
    public String getTime() {
        return appoint_time;
    }

    public void setTime(String time) {
        this.appoint_time = time;
    }

    /**
     * Reformats appoint_time into the HH:mm pattern through TimeUtil.
     */
    public String getHourTime() {
        return TimeUtil.changeTimeFormat(getTime(), "HH:mm");
    }
}
