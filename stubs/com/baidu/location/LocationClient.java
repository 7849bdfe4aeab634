/*
 * Stand-in for the Baidu location SDK's LocationClient. After start() it listens to Android's
 * LocationManager (GPS when the option asks for it, and the network provider), and hands the
 * newest fix to the registered listeners once at start, every scan span (when the span is at least
 * 1000 ms; a shorter span means a single fix) and on each requestLocation(). A fix is converted
 * from WGS84 to BD09LL when the option's coordinate type is "bd09ll"; other types get the raw
 * WGS84 value. No fix is delivered before the device has one. Address and city are not looked up
 * (null).
 */
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private static final int MIN_SPAN_MS = 1000;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private LocationManager locationManager;
    private volatile Location lastFix;
    private volatile boolean started;

    private final LocationListener systemListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (location != null) {
                lastFix = location;
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private final Runnable scan = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            deliver();
            if (option.scanSpan >= MIN_SPAN_MS) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        synchronized (listeners) {
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        listenToProviders();
        handler.post(scan);
    }

    /** Asks for one extra fix: 0 when it will be delivered, 1 when the client was not started. */
    public int requestLocation() {
        if (!started) {
            return 1;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                deliver();
            }
        });
        return 0;
    }

    private void listenToProviders() {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return;
        }
        long minTime = Math.max(MIN_SPAN_MS, option.scanSpan);
        List<String> providers = new ArrayList<String>();
        if (option.openGps) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        providers.add(LocationManager.NETWORK_PROVIDER);
        for (String provider : providers) {
            try {
                Location known = locationManager.getLastKnownLocation(provider);
                if (known != null && (lastFix == null || known.getTime() > lastFix.getTime())) {
                    lastFix = known;
                }
                locationManager.requestLocationUpdates(provider, minTime, 0, systemListener, Looper.getMainLooper());
            } catch (RuntimeException e) {
                // provider absent or permission missing: that provider gives no fixes
            }
        }
    }

    private void deliver() {
        Location fix = lastFix;
        if (fix == null) {
            return;
        }
        double lat = fix.getLatitude();
        double lng = fix.getLongitude();
        if ("bd09ll".equalsIgnoreCase(option.coorType)) {
            LatLng bd = new CoordinateConverter().from(CoordinateConverter.CoordType.GPS)
                    .coord(new LatLng(lat, lng)).convert();
            lat = bd.latitude;
            lng = bd.longitude;
        }
        BDLocation location = new BDLocation(lat, lng, null, null);
        List<BDLocationListener> targets;
        synchronized (listeners) {
            targets = new ArrayList<BDLocationListener>(listeners);
        }
        for (BDLocationListener l : targets) {
            l.onReceiveLocation(location);
        }
    }
}
