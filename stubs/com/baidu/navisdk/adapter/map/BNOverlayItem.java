/*
 * Stand-in for the Baidu navigation SDK's BNOverlayItem: one point to mark on the guidance map.
 */
package com.baidu.navisdk.adapter.map;

public class BNOverlayItem {

    public enum CoordinateType {
        BD09_MC
    }

    final double latitude;
    final double longitude;
    final CoordinateType coordinateType;

    public BNOverlayItem(double latitude, double longitude, CoordinateType coordinateType) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.coordinateType = coordinateType;
    }
}
