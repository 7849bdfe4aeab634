/*
 * Result holding an int status and one DriverInfo in info.
 */
package com.dranevo.api.sdk.model.official.driver.returns;

public class Info {
    public int status;
    public DriverInfo info;
}
