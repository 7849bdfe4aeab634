/*
 * Result holding an int status and one OfficialOrder1 in info.
 */
package com.dranevo.api.sdk.model.official.driver.returns;

public class DispatchOrder {
    public int status;

    public OfficialOrder1 info;
}
