package com.dranevo.androidapi.util;

/**
 * Distances between coordinates.
 */
public class LocationUtil {
    /**
     * Equatorial radius in metres.
     */
    private static final double EARTH_RADIUS = 6378137.0;

    /**
     * Great-circle (haversine) distance in metres between (lng1, lat1) and (lng2, lat2), degrees.
     */
    public static int getDistance(double lng1, double lat1, double lng2, double lat2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double dLat = radLat2 - radLat1;
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        // min(1, …) keeps rounding error from pushing asin out of range. One degree of latitude
        // gives about 111,319 m.
        return (int) Math.round(2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h))));
    }
}
