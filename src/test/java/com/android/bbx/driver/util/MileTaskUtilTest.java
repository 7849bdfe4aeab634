package com.android.bbx.driver.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.SystemClock;
import android.widget.ListView;

import com.android.bbx.driver.AppHost;
import com.android.bbx.driver.BaseApplication;
import com.android.bbx.driver.OnlineDriver;
import com.android.bbx.driver.activity.MapListOrderActivity;
import com.android.bbx.driver.activity.OffCarPayMoneyActivity;
import com.android.bbx.driver.db.manager.OrderListManager;
import com.android.bbxpc_gwc_driver.R;
import com.dranevo.api.sdk.model.official.driver.returns.OfficialOrder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;

/** Job 8: the fare meter while the passenger is on car (trace distance → get_price_info → screens, kv). */
@RunWith(RobolectricTestRunner.class)
public class MileTaskUtilTest {
    static final String PHONE = "13800000001";
    /**
     * The starting fix; drive() moves north from here.
     */
    static final double LAT = 24.4800, LNG = 118.1000;
    private int minTime;

    /** A device with GPS and storage; the meter ticks every second instead of every 20 s. */
    @Before
    public void device() {
        gpsAndStorage();
        // Saved so stopMeter can put the production period back; tests in one JVM share the
        // static.
        minTime = MileTaskUtil.MIN_TIME;
        MileTaskUtil.MIN_TIME = 1000;
        MileTaskUtil.delay_time = 1000;
        // Gives the meter a start position before any order is on car.
        fix(LAT, LNG);
    }

    /** Location permission, GPS on and a mounted card (the navi engine's folder lives there). */
    public static void gpsAndStorage() {
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) AppHost.app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void stopMeter() {
        MileTaskUtil.MIN_TIME = minTime;
        // Null when the test never created the application. onAppExit stops the meter so it does
        // not keep ticking into the next test.
        if (BaseApplication.mInstance != null) {
            BaseApplication.mInstance.onAppExit();
        }
    }

    /**
     * Sends one GPS fix with 5 m accuracy, stamped with the current wall-clock and elapsed time.
     */
    public static void fix(double lat, double lng) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setAccuracy(5);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) AppHost.app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
    }

    /**
     * Logs the driver in with the push session up, closes what earlier tests left open, dispatches an order and
     * takes it to "on car" through the list's arrive and on-car dialogs. Returns the list screen.
     */
    static Activity onCar(OnlineDriver driver, String orderId) {
        driver.login().closeOpenOrders();
        AppHost.backend.admin("dispatch", AppHost.json("phone", PHONE, "order_id", orderId));
        // The dispatch arrives by push, so the test waits until the order is stored locally before
        // opening the list.
        assertTrue(OnlineDriver.until(() -> stored(orderId) != null));
        driver.main.findViewById(R.id.btn_havedgotorder).performClick();
        Activity list = driver.host.settle();
        ListView lv = list.findViewById(R.id.MyListView);
        // The first data row comes after the list's header views.
        lv.getChildAt(lv.getHeaderViewsCount()).findViewById(R.id.tv_passanger_arrive).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOK).performClick();
        // Backend status 5 follows arrive and status 4 follows on car; the second step needs the
        // first.
        assertTrue(OnlineDriver.until(() -> OnlineDriver.status(orderId) == 5));
        // One second of looper time lets the row redraw with its new buttons before it is looked
        // up again.
        AppHost.run(Duration.ofSeconds(1));
        lv.getChildAt(lv.getHeaderViewsCount()).findViewById(R.id.tv_passanger_oncar).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOK).performClick();
        assertTrue(OnlineDriver.until(() -> OnlineDriver.status(orderId) == 4));
        AppHost.run(Duration.ofSeconds(1));
        return list;
    }

    static JsonObject order(String orderId) {
        return AppHost.backend.admin("order", AppHost.json("order_id", orderId)).getAsJsonObject("order");
    }

    /** The prices the meter synced so far (syn_price), oldest first. */
    static JsonArray synced(String orderId) {
        return AppHost.backend.admin("order", AppHost.json("order_id", orderId)).getAsJsonArray("synced_prices");
    }

    /** Drives north in steps of 0.002° (≈222 m), one fix each 5 s, until the meter synced a distance past min. */
    static double drive(int steps, double fromLat, double min, String orderId) {
        double lat = fromLat;
        for (int i = 1; i <= steps; i++) {
            // 0.002° of latitude ≈ 0.002 × 111 km ≈ 222 m; longitude stays fixed.
            lat += 0.002;
            fix(lat, LNG);
            // Five seconds per fix, so a meter ticking every 1000 ms sees every position.
            AppHost.run(Duration.ofSeconds(5));
        }
        // Afterwards it waits up to 40 more seconds for the last synced distance to reach min.
        for (int i = 0; i < 40; i++) {
            JsonArray s = synced(orderId);
            // Needs at least one synced price; an empty array throws here instead of waiting.
            double d = s.get(s.size() - 1).getAsJsonObject().get("distance").getAsDouble();
            if (d >= min) {
                return d;
            }
            AppHost.run(Duration.ofSeconds(1));
        }
        throw new AssertionError("meter did not reach " + min + " m: " + synced(orderId));
    }

    static double kvMiles(String orderId) {
        JsonObject kv = AppHost.backend.admin("driver", AppHost.json("phone", PHONE)).getAsJsonObject("kv");
        // The kv entry is keyed "10001_" plus the order id, and its value is a JSON string holding
        // miles.
        return JsonParser.parseString(kv.get("10001_" + orderId).getAsString()).getAsJsonObject().get("miles").getAsDouble();
    }

    static OfficialOrder stored(String orderId) {
        return OrderListManager.getInstance(AppHost.app()).getOrder(orderId);
    }

    @Test
    public void meterPricesTheTraceDistanceOnMapAndBill() {
        OnlineDriver driver = new OnlineDriver();
        AppHost host = driver.host;
        Activity list = onCar(driver, "M8000001");
        // 6 fixes after boarding: 5 legs of ~222 m
        double metres = drive(6, LAT, 1050, "M8000001");
        // 5 legs × ~222 m ≈ 1110 m; the window 1050–1250 keeps the distance inside the second
        // started km.
        assertTrue(metres < 1250);

        // the tariff of company 8001: 1000 start + 300 per started km, as get_price_info answered it
        OfficialOrder o = stored("M8000001");
        // About 1.1 km starts a second km: 1000 + 2 × 300 = 1600 fen, before off_time_price.
        assertEquals(1000 + 2 * 300 + o.getPrice_detail().off_time_price, o.getPrice_detail().total);
        // the same state kept in the kv store (kv_set is sent beside syn_price, so it may land a moment later)
        assertTrue(OnlineDriver.until(() -> Math.abs(kvMiles("M8000001") - metres) < 1));

        list.findViewById(R.id.top_right).performClick();
        Activity map = host.settle();
        assertTrue(map instanceof MapListOrderActivity);
        // Integer division drops the fen; for example 1600 → "16", the whole-yuan text the screens
        // show.
        String total = String.valueOf(stored("M8000001").getPrice_detail().total / 100);
        String panel = AppHost.texts(map);
        // The distance label depends on the drive ending near 1.1 km.
        assertTrue(panel, panel.contains("[里程费(1.1公里) :]") && panel.contains("[合计 :] [" + total + "]"));

        map.findViewById(R.id.m_btnOffcar).performClick();
        Activity bill = host.settle();
        assertTrue(bill instanceof OffCarPayMoneyActivity);
        String texts = AppHost.texts(bill);
        // The start fare of 1000 fen is shown as 10.
        assertTrue(texts, texts.contains("[车费] [" + total + "]") && texts.contains("[起步价：] [10]"));
        driver.close();
    }

    @Test
    public void restartRestoresTheOnCarOrderFromKv() {
        OnlineDriver driver = new OnlineDriver();
        AppHost host = driver.host;
        onCar(driver, "M8000002");
        // 3 legs ≈ 666 m, comfortably past the 400 m asked for.
        double metres = drive(3, LAT, 400, "M8000002");
        // The on-car time from before the restart must come back unchanged.
        String oncar = order("M8000002").get("start_time").getAsString();
        assertTrue(OnlineDriver.until(() -> Math.abs(kvMiles("M8000002") - metres) < 1));

        // the app ends (its exit path stops the meter); the driver starts it again with the stored token
        BaseApplication.mInstance.onAppExit();
        // More than one 1000 ms meter period passes between exit and restart.
        AppHost.sleep(1200);
        // The local order store is wiped, so the restored state must come from the server and the
        // kv entry.
        OrderListManager.getInstance(AppHost.app()).delete();
        // Syncs counted before the restart; a later increase proves the meter resumed.
        int before = synced("M8000002").size();
        host.launch();

        OfficialOrder o = stored("M8000002");
        assertEquals("4", o.order_status);
        assertEquals(oncar, o.start_time);
        // The restored miles may sit at most 1 m below the distance synced before the exit.
        assertTrue(o.miles + " of " + metres, o.miles >= metres - 1);
        // LAT + 0.012 is about 666 m beyond the last fix at LAT + 0.006, so one jump adds the
        // needed 200 m.
        fix(LAT + 0.012, LNG);
        AppHost.run(Duration.ofSeconds(5));
        // With zero steps, drive only waits for the synced distance to pass metres + 200.
        double after = drive(0, LAT, metres + 200, "M8000002");
        assertTrue(synced("M8000002").size() > before);
        assertTrue(after > metres);
        driver.close();
    }
}
