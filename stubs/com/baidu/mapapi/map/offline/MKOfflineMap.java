/*
 * Stand-in for the Baidu map SDK's MKOfflineMap (offline map downloads). There is no map data to
 * fetch, so a download is simulated: it keeps per-city state for the process (ratio, downloading
 * or paused), advances each downloading city on a main-looper timer and reports every step to the
 * listeners as TYPE_DOWNLOAD_UPDATE with the city id. The city list is a small built-in sample of
 * the SDK's list.
 */
package com.baidu.mapapi.map.offline;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MKOfflineMap {

    public static final int TYPE_DOWNLOAD_UPDATE = 0;
    /**
     * Never reported here, since only TYPE_DOWNLOAD_UPDATE is sent, while the SDK also reports new
     * packages and version updates with these types.
     */
    public static final int TYPE_VER_UPDATE = 4;
    public static final int TYPE_NEW_OFFLINE = 6;

    private static final long TICK_MS = 200;
    private static final int STEP_PERCENT = 5;

    /**
     * Download state lives in static fields, shared by every instance and lost when the process
     * ends; the SDK keeps downloaded maps on storage.
     */
    private static final Map<Integer, MKOLUpdateElement> ELEMENTS = new LinkedHashMap<Integer, MKOLUpdateElement>();
    private static final Set<Integer> DOWNLOADING = new HashSet<Integer>();
    private static final List<MKOfflineMapListener> LISTENERS = new ArrayList<MKOfflineMapListener>();
    private static Handler handler;

    private MKOfflineMapListener listener;

    public boolean init(MKOfflineMapListener listener) {
        synchronized (ELEMENTS) {
            this.listener = listener;
            if (listener != null) {
                LISTENERS.add(listener);
            }
        }
        return true;
    }

    public ArrayList<MKOLSearchRecord> getOfflineCityList() {
        ArrayList<MKOLSearchRecord> list = new ArrayList<MKOLSearchRecord>();
        // A fixed sample list with set sizes is returned; the SDK returns its full list of offline
        // cities.
        list.add(record(131, "北京市", 2, 74L << 20, null));
        list.add(record(289, "上海市", 2, 58L << 20, null));
        list.add(record(332, "天津市", 2, 41L << 20, null));
        list.add(record(132, "重庆市", 2, 63L << 20, null));
        list.add(record(16, "福建省", 1, 0, new MKOLSearchRecord[] {
                record(194, "厦门市", 2, 21L << 20, null),
                record(300, "福州市", 2, 28L << 20, null),
                record(134, "泉州市", 2, 30L << 20, null),
                record(255, "漳州市", 2, 22L << 20, null) }));
        list.add(record(7, "广东省", 1, 0, new MKOLSearchRecord[] {
                record(257, "广州市", 2, 52L << 20, null),
                record(340, "深圳市", 2, 47L << 20, null) }));
        return list;
    }

    public ArrayList<MKOLUpdateElement> getAllUpdateInfo() {
        synchronized (ELEMENTS) {
            if (ELEMENTS.isEmpty()) {
                return null;
            }
            return new ArrayList<MKOLUpdateElement>(ELEMENTS.values());
        }
    }

    public MKOLUpdateElement getUpdateInfo(int cityID) {
        synchronized (ELEMENTS) {
            return ELEMENTS.get(cityID);
        }
    }

    /**
     * Nothing is fetched: each tick adds 5 to the ratio every 200 ms, so a city goes from 0 to 100
     * in 20 ticks, about 4 s; the SDK downloads real map data.
     */
    public boolean start(int cityID) {
        String name = cityName(cityID);
        if (name == null) {
            return false;
        }
        synchronized (ELEMENTS) {
            MKOLUpdateElement element = ELEMENTS.get(cityID);
            if (element == null) {
                element = new MKOLUpdateElement();
                element.cityID = cityID;
                element.cityName = name;
                ELEMENTS.put(cityID, element);
            }
            if (element.ratio < 100) {
                DOWNLOADING.add(cityID);
            }
        }
        notifyUpdate(cityID);
        scheduleTick();
        return true;
    }

    public boolean pause(int cityID) {
        synchronized (ELEMENTS) {
            return DOWNLOADING.remove(cityID);
        }
    }

    /**
     * Only the city's state is forgotten here; the SDK also deletes the downloaded map files.
     */
    public boolean remove(int cityID) {
        synchronized (ELEMENTS) {
            DOWNLOADING.remove(cityID);
            return ELEMENTS.remove(cityID) != null;
        }
    }

    /** Releases this instance; when no instance is left, running downloads stop where they are. */
    public void destroy() {
        synchronized (ELEMENTS) {
            LISTENERS.remove(listener);
            listener = null;
            if (LISTENERS.isEmpty()) {
                DOWNLOADING.clear();
            }
        }
    }

    private String cityName(int cityID) {
        for (MKOLSearchRecord r : getOfflineCityList()) {
            if (r.cityID == cityID && r.childCities == null) {
                return r.cityName;
            }
            if (r.childCities != null) {
                for (MKOLSearchRecord c : r.childCities) {
                    if (c.cityID == cityID) {
                        return c.cityName;
                    }
                }
            }
        }
        return null;
    }

    private static MKOLSearchRecord record(int id, String name, int type, long size, MKOLSearchRecord[] children) {
        MKOLSearchRecord r = new MKOLSearchRecord();
        r.cityID = id;
        r.cityName = name;
        r.cityType = type;
        if (children != null) {
            r.childCities = new ArrayList<MKOLSearchRecord>();
            for (MKOLSearchRecord c : children) {
                r.childCities.add(c);
                size += c.size;
            }
        }
        r.size = size;
        return r;
    }

    private static synchronized Handler mainHandler() {
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    private static void scheduleTick() {
        synchronized (ELEMENTS) {
            if (DOWNLOADING.isEmpty()) {
                return;
            }
        }
        mainHandler().removeCallbacks(TICK);
        mainHandler().postDelayed(TICK, TICK_MS);
    }

    private static final Runnable TICK = new Runnable() {
        @Override
        public void run() {
            List<Integer> advanced = new ArrayList<Integer>();
            synchronized (ELEMENTS) {
                for (Integer id : new ArrayList<Integer>(DOWNLOADING)) {
                    MKOLUpdateElement element = ELEMENTS.get(id);
                    if (element == null) {
                        DOWNLOADING.remove(id);
                        continue;
                    }
                    element.ratio = Math.min(100, element.ratio + STEP_PERCENT);
                    if (element.ratio >= 100) {
                        DOWNLOADING.remove(id);
                    }
                    advanced.add(id);
                }
            }
            for (Integer id : advanced) {
                notifyUpdate(id);
            }
            scheduleTick();
        }
    };

    private static void notifyUpdate(final int cityID) {
        mainHandler().post(new Runnable() {
            @Override
            public void run() {
                List<MKOfflineMapListener> targets;
                synchronized (ELEMENTS) {
                    if (!ELEMENTS.containsKey(cityID)) {
                        return;
                    }
                    targets = new ArrayList<MKOfflineMapListener>(LISTENERS);
                }
                for (MKOfflineMapListener l : targets) {
                    l.onGetOfflineMapState(TYPE_DOWNLOAD_UPDATE, cityID);
                }
            }
        });
    }
}
