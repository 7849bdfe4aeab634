/*
 * A mutable record of one order in an order list, made of public fields with plain accessors plus
 * a few accessors that reshape data. On read, driver_name passes through CutNameUtils. A null
 * order_message reads as "", a null own_expense reads as "0", and price_detail loses an empty
 * detail array. Vehicle and pay details are stored as JSON text, and their typed accessors convert
 * through JsonBuild on every call, so the string fields are the real stored state. Several
 * accessor names differ from the field they touch, such as getEstimate_time for appoint_duration
 * and getOrderInfo for other_info.
 */
package com.dranevo.api.sdk.model.official.passanger.Return.OrderList;

import android.text.TextUtils;

import com.dranevo.api.sdk.model.official.passanger.Return.Official_VclassInfo;
import com.dranevo.api.sdk.model.passanger.Return.MyOrderList.Discount;
import com.dranevo.api.sdk.net.base.JsonBuild;
import com.dranevo.api.util.CutNameUtils;

public class OfficialOrderList {
    public String id;
    public String order_time;
    public double star;
    /**
     * A typed nested object, unlike the string form in OfficialOrderList2; it is reached through
     * getOrderDetail and setOrderDetail.
     */
    public OfficialOrderDetail order_detail;
    public String order_message;
    public String pay_status;
    public Discount discount;
    /**
     * Raw text as received; read it through getPrice_Detail, which also edits this field in place.
     */
    public String price_detail;
    /**
     * JSON text of a PayDetail; setPayDetail writes it and getPayDetail parses it back into a
     * PayDetail.
     */
    public String pay_detail;
    public String vehicle_type_id;
    public String audit_status;
    public String suggest;
    public String line_id;
    public String coupon_id;
    public String coupon_sum;
    public String total_price;
    public String price;
    /**
     * Starts as the string "-1" rather than null, so getActual_price returns "-1" until a value is
     * set.
     */
    public String actual_price = "-1";
    public String depart_name;
    public String order_type;
    public String appoint_time;
    public String driver_id;
    public String cancel_reason;
    public String order_id;
    public String order_status;
    public double driver_star;
    public String driver_name;
    /**
     * JSON text of a VehicleDetail, normally written by setVehicleDetail; assigning the field
     * directly skips that serialization.
     */
    public String vehicle_detail;
    /**
     * Has no accessor in this class and is reached only through the public field.
     */
    public Official_VclassInfo mOfficial_VclassInfo;
    public String valuate_status;

    public String reason_type;  //订单取消原因
    public String travel_type;
    /**
     * Read and written by getEstimate_time and setEstimate_time, not by accessors named after the
     * field.
     */
    public String appoint_duration;
    public String round_trip;
    /**
     * Held as text here, while OrderInfo keeps own_expense as an int; getOwn_expense substitutes
     * "0" for null.
     */
    public String own_expense;
    public String appoint_type;
    /**
     * Exposed as getOrderInfo and setOrderInfo despite the field name.
     */
    public OrderInfo other_info;
    public int bussiness_type;//企业业务大类
    public String car_NO;// 车牌号码
    public String usage;
    public String purpose;
    public String tc_id;
    public String driver_phone;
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

    public String getDriver_phone() {
        return driver_phone;
    }

    public void setDriver_phone(String driver_phone) {
        this.driver_phone = driver_phone;
    }

    public int getBussiness_type() {
        return bussiness_type;
    }

    public void setBussiness_type(int bussiness_type) {
        this.bussiness_type = bussiness_type;
    }

    public String getCar_NO() {
        return car_NO;
    }

    public void setCar_NO(String car_NO) {
        this.car_NO = car_NO;
    }

    public String getUsage() {
        return usage;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTravel_type() {
        return travel_type;
    }

    public void setTravel_type(String travel_type) {
        this.travel_type = travel_type;
    }

    public OfficialOrderDetail getOrderDetail() {
        return order_detail;
    }

    public void setOrderDetail(OfficialOrderDetail detail) {
        this.order_detail = detail;
    }

    public String getLine_id() {
        return line_id;
    }

    public void setLine_id(String line_ids) {
        this.line_id = line_ids;
    }

    public String getOrder_time() {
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

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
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
     * The public field keeps the raw name, so after setDriver_name this getter can return a
     * different string than driver_name holds; code that needs the raw value must read the field.
     */
    public String getDriver_name() {
        return CutNameUtils.getcutSurname(driver_name);
    }

    public void setDriver_name(String driver_name) {
        this.driver_name = driver_name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getActual_price() {
        return actual_price;
    }

    public void setActual_price(String actual_price) {
        this.actual_price = actual_price;
    }

    public String getCoupon_sum() {
        return coupon_sum;
    }

    public void setCoupon_sum(String coupon_sum) {
        this.coupon_sum = coupon_sum;
    }

    public String getSuggest() {
        return suggest;
    }

    public void setSuggest(String suggest) {
        this.suggest = suggest;
    }

    /**
     * A null message reads as "", so callers need no null check; the field itself stays null.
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

    public void setDiscount(Discount mDiscount) {
        this.discount = mDiscount;
    }

    /**
     * Strips the exact text "detail":[], from the stored JSON and returns the result. For example,
     * {"detail":[],"total":100} becomes {"total":100}. {"total":100,"detail":[]} has no comma
     * after the brackets and comes back unchanged.
     */
    public String getPrice_Detail() {
        // Null and "" both return "" and leave the field as it was.
        if (!TextUtils.isEmpty(price_detail)) {
            // The trimmed text is written back, so the public field also loses the empty array
            // after the first call, and later calls find nothing more to remove.
            price_detail = price_detail.replace("\"detail\":[],", "");
            return price_detail;
        } else {
            return "";
        }
    }

    public void setPrice_Detail(String price_detail) {
        this.price_detail = price_detail;
    }

    public OrderInfo getOrderInfo() {
        return other_info;
    }

    public void setOrderInfo(OrderInfo info) {
        this.other_info = info;
    }


    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getAudit_status() {
        return audit_status;
    }

    public void setAudit_status(String audit_status) {
        this.audit_status = audit_status;
    }

    /**
     * Backed by vehicle_type_id; there is no field named vehicle_id.
     */
    public String getVehicle_id() {
        return vehicle_type_id;
    }

    public void setVehicle_id(String vehicle_id) {
        this.vehicle_type_id = vehicle_id;
    }

    public String getTcId() {
        return tc_id;
    }

    /**
     * Writes tc_id; despite its name, the parameter id does not touch the id field.
     */
    public void setTcId(String id) {
        this.tc_id = id;
    }

    /**
     * 订单取消原因
     * @param ReasonType
     */
    public void setReason_type(String ReasonType){
        reason_type = ReasonType;
    }
    public String getReason_type(){
        return reason_type;
    }
    /**
     * 申请订单取消原因
     * @param cancel_reason
     */
    public void setCancel_reason(String cancel_reason){
        this.cancel_reason = cancel_reason;
    };
    public String getCancel_reason(){
        return cancel_reason;
    };

    public void setRound_trip(String round_trip){
        this.round_trip = round_trip;
    }
    public String getRound_trip(){
        return round_trip;
    }
    /**
     * type	部门id
     */
    public String depart_id;
    /***
     * type	根组织id
     */
    public String root_org_id;
    /**
     * 部门
     * @param name
     */
    public void setDepart_name(String name){
        this.depart_name = name;
    }
    public String getDepart_name(){
        return depart_name;
    }
    /**
     * Each call replaces vehicle_detail with newly serialized text.
     */
    public void setVehicleDetail(VehicleDetail mVehicleDetail){
        this.vehicle_detail = new JsonBuild().setModel(mVehicleDetail).getJsonString(false);
    }
    /**
     * Parses vehicle_detail on every call, so edits to the returned object are not kept unless it
     * is passed back to setVehicleDetail.
     */
    public VehicleDetail getVehicleDetail(){
        return (VehicleDetail) new JsonBuild().getData(VehicleDetail.class,vehicle_detail);
    }

    /**
     * Serializes the given PayDetail into pay_detail, replacing any earlier text.
     */
    public void setPayDetail(PayDetail mPayDetail){
        this.pay_detail = new JsonBuild().setModel(mPayDetail).getJsonString(false);
    }
    /**
     * Parses pay_detail on each call and keeps no cached result in this object, so edits to the
     * returned PayDetail are lost unless passed to setPayDetail.
     */
    public PayDetail getPayDetail(){
        return (PayDetail)new JsonBuild().getData(PayDetail.class,pay_detail);
    }
    /**
     * 预估使用时长
     * @param minutes
     */
    public void setEstimate_time(String minutes){
        // Stores into appoint_duration, the same field getEstimate_time reads.
        this.appoint_duration = minutes;
    }
    public String getEstimate_time(){
        return appoint_duration;
    }

    public String getOwn_expense() {
        // Only null is replaced: null reads as "0", while an empty string is returned as "".
        return own_expense != null ? own_expense : "0";
    }

    public void setOwn_expense(String own_expense) {
        this.own_expense = own_expense;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }
    public String getPay_status() {
        return pay_status;
    }

    public void setAppoint_type(String appoint_type){
        this.appoint_type = appoint_type;
    };
    public String getAppoint_type(){
        return appoint_type;
    };
}
