/*
 * Parses "longitude,latitude" strings and arrays into map LatLng points and measures distances
 * between points, truncated to int.
 */
package com.android.bbx.driver.util;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.dranevo.androidapi.util.LocationUtil;

public class PosUtil {

    public static final String Tag_Pos = ",";

    public static LatLng get(String pos) {
        // A string with no comma yields (0,0) rather than null, but one with two or more commas
        // splits into three or more parts, and the array overload returns null. Example:
        // "120.5,30.2" becomes LatLng(30.2, 120.5).
        if(pos != null && pos.contains(Tag_Pos)) {
            return get(pos.split(Tag_Pos));
        }
        return new LatLng(0,0);
    }

    /**
     * @param pos pos[0]为longitude(经度)，pos[1]为latitude(纬度)
     */
    public static LatLng get(String[] pos){
        if(pos != null && pos.length == 2){
            // Index 1 is placed first because LatLng takes latitude first; any length other than 2
            // returns null.
            return new LatLng(Double.valueOf(pos[1]),Double.valueOf(pos[0]));
        }
        return null;
    }

    public static LatLng get(double lat, double lon) {
        return new LatLng(lat,lon);
    }

    public static int getDistance(String[] pos1, String[] pos2){
        return LocationUtil.getDistance(Double.valueOf(pos1[0]),Double.valueOf(pos1[1]),Double.valueOf(pos2[0]),Double.valueOf(pos2[1]));
    }

    public static int getDistance(double[] pos1, double[] pos2){
        return LocationUtil.getDistance(pos1[0],pos1[1],pos2[0],pos2[1]);
    }

    public static int getDistance(String[] pos1, LatLng pos2){
        // The LatLng is passed longitude first, the same order as the array's elements.
        return LocationUtil.getDistance(Double.valueOf(pos1[0]),Double.valueOf(pos1[1]),pos2.longitude,pos2.latitude);
    }

    public static int getDistance(String pos1, LatLng pos2){
        // The cast truncates the double distance toward zero.
        return (int) DistanceUtil.getDistance(get(pos1), pos2);
    }

}
