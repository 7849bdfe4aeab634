/*
 * Describes a vehicle entry in an order list: business type, nested VehicleInfo, purpose,
 * rejection reason and vtype, each with plain accessors.
 */
package com.dranevo.api.sdk.model.official.passanger.Return.OrderList;

public class VehicleDetail {
    public int bussiness_type;
    public VehicleInfo vehicle_info;
    public String purpose;
    public String reject_reason;
    /**
     * Stored apart from vehicle_info.vtype; nothing here copies one into the other, so the two can
     * differ.
     */
    public int vtype;

    public int getBussiness_type() {
        return bussiness_type;
    }

    public void setBussiness_type(int bussiness_type) {
        this.bussiness_type = bussiness_type;
    }

    public VehicleInfo getVehicle_info() {
        return vehicle_info;
    }

    public void setVehicle_info(VehicleInfo vehicle_info) {
        this.vehicle_info = vehicle_info;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getPurpose() {
        return this.purpose;
    }

    public void setReject_reason(String reject_reason) {
        this.reject_reason = reject_reason;
    }

    public String getReject_reason() {
        return this.reject_reason;
    }

    public void setVtype(int vtype) {
        this.vtype = vtype;
    }

    public int getVtype() {
        return this.vtype;
    }

    /**
     * A second accessor pair for vehicle_info beside getVehicle_info and setVehicle_info; both
     * pairs touch the same field, so either name works.
     */
    public void setVehicleInfo(VehicleInfo vehicleInfo) {
        this.vehicle_info = vehicleInfo;
    }

    public VehicleInfo getVehicleInfo() {
        return this.vehicle_info;
    }
}
