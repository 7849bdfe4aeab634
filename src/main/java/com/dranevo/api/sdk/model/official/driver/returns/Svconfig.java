/*
 * Holds one long, time, which stays 0 until assigned; there are no accessors.
 */
package com.dranevo.api.sdk.model.official.driver.returns;

/**
 * 服务器时间
 */
public class Svconfig {

    public long time;
}
