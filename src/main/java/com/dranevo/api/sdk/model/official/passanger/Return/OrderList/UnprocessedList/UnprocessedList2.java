/*
 * Holds the same list entry as UnprocessedList, except that other_info and order_detail are raw
 * strings instead of nested objects and there is no usage field. The accessors pass values through
 * unchanged.
 */
package com.dranevo.api.sdk.model.official.passanger.Return.OrderList.UnprocessedList;

public class UnprocessedList2 {

    public String id;
    public String passenger_id;
    public String purpose;
    public String other_info;
    public String order_detail;
    public String process_result;
    public String remark;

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

    /**
     * Returns order_detail as the unparsed string; nothing in this class turns it into an object.
     */
    public String getOrderDetail() {
        return order_detail;
    }

    public void setOrderDetail(String order_detail) {
        this.order_detail = order_detail;
    }

    /**
     * This reads other_info despite its name, the same mismatch as in UnprocessedList.
     */
    public String getOrderInfo() {
        return other_info;
    }

    public void setOrderInfo(String other_info) {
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
