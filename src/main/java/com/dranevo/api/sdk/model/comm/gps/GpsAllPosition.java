/*
 * One historical track point whose latitude, longitude and time are all strings.
 */
package com.dranevo.api.sdk.model.comm.gps;

/**
 * 
 * @ClassName:GpsAllPosition
 * @Description:上传司机历史轨迹点
 * 
 */
public class GpsAllPosition {
    public String lat;
    public String lng;
    public String time;
}
