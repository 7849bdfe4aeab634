/*
 * Stand-in for the Baidu map SDK's BaiduMap: an in-memory map model with no rendering. It keeps
 * the overlays added to it, the current map status (centre and zoom), the my-location settings
 * and the listeners. A status update that changes the status reports start and change on the main
 * looper and finish when the (animation) time has passed; an update that changes nothing reports
 * nothing.
 */
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnPolylineClickListener {
        boolean onPolylineClick(Polyline polyline);
    }

    /** Reason code of a status change made by the app's own code. */
    private static final int REASON_API_ANIMATION = 3;

    private final Handler handler = new Handler(Looper.getMainLooper());
    final List<Overlay> overlays = new ArrayList<Overlay>();
    private MapStatus status = new MapStatus(null, 12f);
    private boolean myLocationEnabled;
    private MyLocationConfiguration myLocationConfiguration;
    private OnMapStatusChangeListener statusListener;
    private OnMarkerClickListener markerClickListener;

    BaiduMap() {
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        // Nothing is drawn or tapped here, so this listener is never called, unlike the SDK, which
        // calls it when a marker is tapped.
        markerClickListener = listener;
    }

    public void setMapStatus(MapStatusUpdate update) {
        changeStatus(update, 0);
    }

    public void animateMapStatus(MapStatusUpdate update, int durationMs) {
        changeStatus(update, Math.max(0, durationMs));
    }

    public Overlay addOverlay(OverlayOptions options) {
        if (options == null) {
            return null;
        }
        Overlay overlay = options.createOverlay();
        overlay.map = this;
        overlays.add(overlay);
        return overlay;
    }

    private void changeStatus(MapStatusUpdate update, long durationMs) {
        if (update == null) {
            return;
        }
        final MapStatus next = update.applyTo(status);
        if (next.sameAs(status)) {
            return;
        }
        status = next;
        final OnMapStatusChangeListener listener = statusListener;
        if (listener == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onMapStatusChangeStart(next);
                listener.onMapStatusChangeStart(next, REASON_API_ANIMATION);
                listener.onMapStatusChange(next);
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onMapStatusChangeFinish(next);
            }
        }, durationMs);
    }
}
