/*
 * Groups int vehicle codes and a purpose String with two nested detail objects; only oncar_detail
 * has a getter and setter, while arrived_detail is reached as a public field.
 */
package com.dranevo.api.sdk.model.official.driver.returns;

public class VehicleDetail {

    public int vlevel;
    public int seat_num;
    public int owner_type;
    public int bussiness_type;
    public String purpose;
    public int vtype;
    public OncarDetail oncar_detail;
    public ArriveDetail arrived_detail;

    /**
     * Returns the stored reference, which is null when nothing was set.
     */
    public OncarDetail getOncar_detail() {
        return oncar_detail;
    }

    public void setOncar_detail(OncarDetail oncar_detail) {
        this.oncar_detail = oncar_detail;
    }

}
