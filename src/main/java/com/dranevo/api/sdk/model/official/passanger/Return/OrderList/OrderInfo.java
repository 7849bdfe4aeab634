/*
 * Extra order facts held under OfficialOrderList.other_info: driver, trip, vehicle and
 * business-type values in public fields. Accessors store and return fields directly, except
 * getDriver_name, which passes driver_name through CutNameUtils. Several accessor names differ
 * from their fields, such as getPrice for estimate_cost and getVehicle_title for
 * vehicle_type_title.
 */
package com.dranevo.api.sdk.model.official.passanger.Return.OrderList;

import com.dranevo.api.util.CutNameUtils;

public class OrderInfo {
    public String driver_name;
    public String driver_id;
    public String round_trip;   //单程还是往返
    public String appoint_time;
    /**
     * Read and written through getPrice and setPrice.
     */
    public int estimate_cost;
    public int estimate_time;
    public String vehicle_type_id;
    public String vehicle_type_title;
    public int order_type;
    public int vtype; //车辆类型
    public int seat_num; //座位
    /**
     * The explicit 0 equals the Java default for int, so an unset business type reads as 0.
     */
    public int bussiness_type = 0;   //企业业务大类
    public int vlevel; //车型
    /**
     * Has no accessor; like seat_num, vlevel and appoint_type, it is reached only through its
     * public field.
     */
    public int order_origin = 0;
    public int appoint_type;
    /**
     * An int here, while OfficialOrderList keeps own_expense as a String with a "0" fallback.
     */
    public int own_expense;

    public String getAppoint_time() {
        return appoint_time;
    }

    public void setAppoint_time(String appoint_time) {
        this.appoint_time = appoint_time;
    }

    public int getBussiness_type() {
        return bussiness_type;
    }

    public void setBussiness_type(int bussiness_type) {
        this.bussiness_type = bussiness_type;
    }

    public String getRound_trip() {
        return round_trip;
    }

    public void setRound_trip(String round_trip) {
        this.round_trip = round_trip;
    }

    public String getVehicle_type_id() {
        return vehicle_type_id;
    }

    public void setVehicle_type_id(String vehicleId) {
        this.vehicle_type_id = vehicleId;
    }
    public String getDriver_id() {
        return driver_id;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }
    /**
     * The field keeps the raw name, and only this getter applies CutNameUtils.getcutSurname.
     */
    public String getDriver_name() {
        return CutNameUtils.getcutSurname(driver_name);
    }

    public void setDriver_name(String name) {
        this.driver_name = name;
    }

    public int getPrice() {
        return estimate_cost;
    }

    public void setPrice(int price) {
        this.estimate_cost = price;
    }
    public int getEstimate_time() {
        return estimate_time;
    }

    public void setEstimate_time(int time) {
        this.estimate_time = time;
    }
    public String getVehicle_title() {
        return vehicle_type_title;
    }

    public void setVehicle_title(String time) {
        this.vehicle_type_title = time;
    }
    public int getOrderType() {
        return order_type;
    }

    public void setVehicle_title(int time) {
        this.order_type = time;
    }
    public int getVtype() {
        return vtype;
    }

    public void setVtype(int vtype) {
        this.vtype = vtype;
    }

    public int getOwn_expense() {
        return own_expense;
    }

    public void setOwn_expense(int own_expense) {
        this.own_expense = own_expense;
    }
}
