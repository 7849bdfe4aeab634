/*
 * Stand-in for the Baidu map SDK's MapStatusUpdateFactory. Zoom levels are kept within the SDK's
 * range 3..21.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdateFactory {

    public static MapStatusUpdate zoomTo(float zoom) {
        return new MapStatusUpdate(null, Math.max(3f, Math.min(21f, zoom)));
    }

    public static MapStatusUpdate newLatLng(LatLng latLng) {
        return new MapStatusUpdate(latLng, null);
    }
}
