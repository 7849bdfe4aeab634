/*
 * Stand-in for the Baidu map SDK's MapStatus: the map's centre (target, may be null before one is
 * set) and zoom level.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatus {

    public final LatLng target;
    public final float zoom;

    MapStatus(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    boolean sameAs(MapStatus other) {
        if (zoom != other.zoom) {
            return false;
        }
        if (target == null || other.target == null) {
            return target == other.target;
        }
        return target.latitude == other.target.latitude && target.longitude == other.target.longitude;
    }
}
