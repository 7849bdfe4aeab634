/*
 * Result holding an int status and a single String value.
 */
package com.dranevo.api.sdk.model.official.driver.returns;

public class KvGet {
    public int status;
    public String value;
}
