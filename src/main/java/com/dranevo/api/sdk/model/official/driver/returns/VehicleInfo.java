/*
 * Pairs an int status with a Vehicle, which stays null until assigned.
 */
package com.dranevo.api.sdk.model.official.driver.returns;

/**
 * 车辆信息
 */
public class VehicleInfo {

    public int status;
    public Vehicle info;


}
