/*
 * Pairs an integer status with one MeteredPrice snapshot in info; it declares no constructor and
 * extends BaseRequest.
 */
package com.dranevo.api.sdk.model.driver.order_autoprice;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class MeteredNewPrice extends BaseRequest {

    public int status;
    public MeteredPrice info;

}
