/*
 * Holds one entry of an unprocessed order list: nested OrderInfo and OfficialOrderDetail objects,
 * plus strings for id, passenger, purpose, process result, remark and usage. All fields are
 * public. The accessors read and write them directly with no checks, so a null passes through
 * unchanged. Several accessor names differ from the fields they touch, such as getOrder_id over id
 * and getOrderInfo over other_info.
 */
package com.dranevo.api.sdk.model.official.passanger.Return.OrderList.UnprocessedList;

import com.dranevo.api.sdk.model.official.passanger.Return.OrderList.OfficialOrderDetail;
import com.dranevo.api.sdk.model.official.passanger.Return.OrderList.OrderInfo;

public class UnprocessedList {

    public String id;
    public String passenger_id;
    public String purpose;
    public OrderInfo other_info;
    public OfficialOrderDetail order_detail;
    public String process_result;
    public String remark;
    public String usage;

    public String getUsage() {
        return usage;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }

    /**
     * Reads the field id, so code that finds properties by accessor name sees order_id while code
     * that reads fields sees id.
     */
    public String getOrder_id() {
        return id;
    }

    public void setOrder_id(String order_id) {
        this.id = order_id;
    }

    public String getPassenger_id() {
        return passenger_id;
    }

    public void setPassenger_id(String passenger_id) {
        this.passenger_id = passenger_id;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public OfficialOrderDetail getOrderDetail() {
        return order_detail;
    }

    public void setOrderDetail(OfficialOrderDetail order_detail) {
        this.order_detail = order_detail;
    }

    public OrderInfo getOrderInfo() {
        return other_info;
    }

    public void setOrderInfo(OrderInfo other_info) {
        this.other_info = other_info;
    }

    public String getProcessResult() {
        return process_result;
    }

    public void setProcessResult(String process_result) {
        this.process_result = process_result;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
