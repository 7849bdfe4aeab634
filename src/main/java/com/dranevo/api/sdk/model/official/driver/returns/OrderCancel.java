/*
 * Carries order and passenger IDs, a numeric cancel reason type, and the reason text.
 */
package com.dranevo.api.sdk.model.official.driver.returns;

public class OrderCancel {
    public String order_id;
    public String passenger_id;
    public int reason_type;
    public String cancel_reason;
}
