/*
 * Stand-in for the Baidu trace (Yingyan) SDK's LBSTraceClient, with the track kept in this process
 * instead of on Baidu's server. While a trace is started and gathering is on, it listens to
 * Android's LocationManager (GPS and network, at most one fix per gather interval) and records each
 * fix, converted to BD09LL, with its time in epoch seconds under the trace's entity name (a
 * network fix is skipped while GPS fixes are arriving).
 * queryDistance sums the great-circle distance between consecutive recorded points of the asked
 * entity inside [startTime, endTime] and answers status 0 with that distance in metres. Start and
 * stop answer status 0; starting to gather with no trace started answers 12002. All answers are
 * posted to the main looper.
 */
package com.baidu.trace;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.trace.api.track.DistanceRequest;
import com.baidu.trace.api.track.DistanceResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.model.OnTraceListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LBSTraceClient {

    private static final int STATUS_OK = 0;
    private static final int STATUS_GATHER_TRACE_NOT_STARTED = 12002;

    /** Recorded points per entity name: {time in s, latitude, longitude}. */
    private static final Map<String, List<double[]>> TRACKS = new HashMap<String, List<double[]>>();

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int gatherIntervalSec = 5;
    private Trace startedTrace;
    private boolean gathering;
    private long lastGpsFixSec;

    private final LocationListener gatherListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            record(location);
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

    public LBSTraceClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * The pack interval is ignored here. The real SDK uses it to pack gathered points for upload,
     * but this stub uploads nothing.
     */
    public void setInterval(int gatherInterval, int packInterval) {
        if (gatherInterval > 0) {
            gatherIntervalSec = gatherInterval;
        }
    }

    public synchronized void startTrace(Trace trace, OnTraceListener listener) {
        if (startedTrace != null && startedTrace != trace && gathering) {
            stopListening();
            gathering = false;
        }
        startedTrace = trace;
        answer(listener, 1, STATUS_OK, "success");
    }

    public synchronized void stopTrace(Trace trace, OnTraceListener listener) {
        if (gathering) {
            stopListening();
            gathering = false;
        }
        startedTrace = null;
        answer(listener, 2, STATUS_OK, "success");
    }

    public synchronized void startGather(OnTraceListener listener) {
        if (startedTrace == null) {
            answer(listener, 3, STATUS_GATHER_TRACE_NOT_STARTED, "trace not started");
            return;
        }
        if (!gathering) {
            gathering = true;
            startListening();
        }
        answer(listener, 3, STATUS_OK, "success");
    }

    public synchronized void stopGather(OnTraceListener listener) {
        if (gathering) {
            stopListening();
            gathering = false;
        }
        answer(listener, 4, STATUS_OK, "success");
    }

    public void queryDistance(DistanceRequest request, final OnTrackListener listener) {
        // Tracks are looked up by entity name alone, and the request's service id is not read. Two
        // services using the same entity name therefore share one track here, whereas the real SDK
        // keeps them apart per service.
        final String entity = request.getEntityName();
        final long start = request.getStartTime();
        final long end = request.getEndTime();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onDistanceCallback(new DistanceResponse(STATUS_OK, "success", distance(entity, start, end)));
                }
            }
        });
    }

    private static double distance(String entity, long start, long end) {
        double sum = 0;
        synchronized (TRACKS) {
            List<double[]> points = TRACKS.get(entity == null ? "" : entity);
            if (points == null) {
                return 0;
            }
            double[] previous = null;
            for (double[] p : points) {
                if (p[0] < start || p[0] > end) {
                    continue;
                }
                if (previous != null) {
                    sum += DistanceUtil.getDistance(new LatLng(previous[1], previous[2]), new LatLng(p[1], p[2]));
                }
                previous = p;
            }
        }
        return sum;
    }

    private void record(Location location) {
        String entity;
        synchronized (this) {
            if (!gathering || startedTrace == null || location == null) {
                return;
            }
            entity = startedTrace.getEntityName() == null ? "" : startedTrace.getEntityName();
        }
        long now = System.currentTimeMillis() / 1000;
        if (LocationManager.GPS_PROVIDER.equals(location.getProvider())) {
            lastGpsFixSec = now;
        } else if (now - lastGpsFixSec < 2L * gatherIntervalSec) {
            return; // a recent GPS fix is better than this network one
        }
        LatLng bd = new CoordinateConverter().from(CoordinateConverter.CoordType.GPS)
                .coord(new LatLng(location.getLatitude(), location.getLongitude())).convert();
        synchronized (TRACKS) {
            List<double[]> points = TRACKS.get(entity);
            if (points == null) {
                points = new ArrayList<double[]>();
                TRACKS.put(entity, points);
            }
            points.add(new double[] { now, bd.latitude, bd.longitude });
        }
    }

    private void startListening() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return;
        }
        String[] providers = { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER };
        for (String provider : providers) {
            try {
                manager.requestLocationUpdates(provider, gatherIntervalSec * 1000L, 0, gatherListener, Looper.getMainLooper());
            } catch (RuntimeException e) {
                // provider absent or permission missing: nothing is gathered from it
            }
        }
    }

    private void stopListening() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) {
            manager.removeUpdates(gatherListener);
        }
    }

    private void answer(final OnTraceListener listener, final int kind, final int status, final String message) {
        if (listener == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                switch (kind) {
                    case 1:
                        listener.onStartTraceCallback(status, message);
                        break;
                    case 2:
                        listener.onStopTraceCallback(status, message);
                        break;
                    case 3:
                        listener.onStartGatherCallback(status, message);
                        break;
                    default:
                        listener.onStopGatherCallback(status, message);
                        break;
                }
            }
        });
    }
}
