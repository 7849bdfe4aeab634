/*
 * Stand-in for the Baidu map SDK's Marker: a marker overlay holding what its MarkerOptions gave.
 */
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {

    final LatLng position;
    final BitmapDescriptor icon;
    final int zIndex;
    final boolean draggable;
    final String title;
    final Bundle extraInfo;

    Marker(LatLng position, BitmapDescriptor icon, int zIndex, boolean draggable, String title, Bundle extraInfo) {
        this.position = position;
        this.icon = icon;
        this.zIndex = zIndex;
        this.draggable = draggable;
        this.title = title;
        this.extraInfo = extraInfo;
    }

    public LatLng getPosition() {
        return position;
    }
}
