/*
 * Stand-in for the Baidu navigation SDK's BNRoutePlanNode: one point of a route to plan
 * (longitude, latitude, name, description, coordinate type). Serializable, since the app passes it
 * in a Bundle.
 */
package com.baidu.navisdk.adapter;

import java.io.Serializable;

public class BNRoutePlanNode implements Serializable {

    private static final long serialVersionUID = 1L;

    final double longitude;
    final double latitude;
    final String name;
    final String description;
    final int coType;

    public BNRoutePlanNode(double longitude, double latitude, String name, String description, int coType) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.name = name;
        this.description = description;
        this.coType = coType;
    }

    /** True when the point is a real position: in range and not the (0,0) "no position" value. */
    boolean isValidPoint() {
        return Math.abs(latitude) <= 90 && Math.abs(longitude) <= 180 && !(latitude == 0 && longitude == 0);
    }
}
