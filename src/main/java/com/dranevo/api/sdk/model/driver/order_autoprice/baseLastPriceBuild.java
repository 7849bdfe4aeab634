/*
 * Request carrying only an order id and line id, built without a Context.
 */
package com.dranevo.api.sdk.model.driver.order_autoprice;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class baseLastPriceBuild extends BaseRequest {
    public String order_id;
    public String line_id;
}
