/*
 * Drives the driver app from login to the map of current orders and checks what the map shows and
 * where its navigate button leads. Helpers read the map's markers and centre from private BaiduMap
 * fields by reflection, and place the driver's GPS fix so that its BD09 position lands on a chosen
 * point. The test dispatches one order and opens the map from the order list. It then moves the
 * fix onto the start point and away again, and checks the navigate button against each position
 * and against the order's progress.
 */
package com.android.bbx.driver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.android.bbx.driver.AppHost;
import com.android.bbx.driver.BaseApplication;
import com.android.bbx.driver.OnlineDriver;
import com.android.bbx.driver.util.MileTaskUtilTest;
import com.android.bbxpc_gwc_driver.R;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Job 7: the map of current orders, and navigation from it to the order's start or end point. */
@RunWith(RobolectricTestRunner.class)
public class MapListOrderActivityTest {
    /**
     * BD09 position of the order's start point: the first marker is checked against it, the map is
     * panned to it, and fixAt puts the driver on it.
     */
    static final LatLng START = new LatLng(24.486372, 118.108563);

    /** The markers the map holds and its centre (the map stand-in keeps them; there is no renderer). */
    static List<LatLng> markers(BaiduMap map) throws ReflectiveOperationException {
        // Reads BaiduMap's private "overlays" list, since no public getter is used here; each
        // entry is cast to Marker, so any other kind of overlay would throw ClassCastException.
        java.lang.reflect.Field f = BaiduMap.class.getDeclaredField("overlays");
        f.setAccessible(true);
        List<LatLng> at = new ArrayList<LatLng>();
        for (Object o : (List<?>) f.get(map)) {
            at.add(((Marker) o).getPosition());
        }
        return at;
    }

    /**
     * The centre is the target of the private "status" MapStatus, so a pan made with setMapStatus
     * shows up here at once.
     */
    static LatLng centre(BaiduMap map) throws ReflectiveOperationException {
        java.lang.reflect.Field f = BaiduMap.class.getDeclaredField("status");
        f.setAccessible(true);
        return ((MapStatus) f.get(map)).target;
    }

    /** A GPS fix (WGS84) whose BD09 position, as the app sees it, is the given point. */
    static void fixAt(LatLng bd) {
        double lat = bd.latitude, lng = bd.longitude;
        // Fixed-point iteration that inverts the GPS-to-BD09 conversion. If the conversion adds a
        // roughly constant offset d, the first pass gives c = bd + d and moves the guess to bd −
        // d. The second pass then converts to about bd, and the later passes remove what is left.
        for (int i = 0; i < 4; i++) {
            LatLng c = new CoordinateConverter().from(CoordinateConverter.CoordType.GPS).coord(new LatLng(lat, lng)).convert();
            lat += bd.latitude - c.latitude;
            lng += bd.longitude - c.longitude;
        }
        // The computed WGS84 point becomes the device fix, which the app converts back to about
        // bd.
        MileTaskUtilTest.fix(lat, lng);
    }

    @Test
    public void mapShowsOrdersAndNavigatesToTheNextPoint() throws Exception {
        // Starts from a fix away from the start point, so the first navigation attempt is not
        // refused as too close.
        MileTaskUtilTest.gpsAndStorage();
        MileTaskUtilTest.fix(24.47, 118.09);
        OnlineDriver driver = new OnlineDriver();
        // Earlier open orders are closed before the new order is dispatched.
        driver.login().closeOpenOrders();
        String id = OnlineDriver.dispatch();
        // Waits until the dispatched order has reached the app's local order store before the list
        // is opened.
        assertTrue(OnlineDriver.until(() -> com.android.bbx.driver.db.manager.OrderListManager
                .getInstance(AppHost.app()).getOrder(id) != null));
        driver.main.findViewById(R.id.btn_havedgotorder).performClick();
        // settle returns the activity the click started; the order list's top-right button then
        // opens the map.
        Activity list = driver.host.settle();
        list.findViewById(R.id.top_right).performClick();
        MapListOrderActivity map = (MapListOrderActivity) driver.host.settle();

        BaiduMap baiduMap = ((MapView) map.findViewById(R.id.bmapView)).getMap();
        List<LatLng> markers = markers(baiduMap);
        // Two markers for the order; the first one sits on the start point.
        assertEquals(2, markers.size());
        assertEquals(START.latitude, markers.get(0).latitude, 1e-9);
        LatLng me = BaseApplication.mInstance.getLatLng();
        // Before any pan, the map is centred on the driver's own position.
        assertEquals(me.latitude, centre(baiduMap).latitude, 1e-9);
        // the map stays where the driver pans it
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(START));
        // Two seconds of app time give location updates a chance to re-centre the map; the centre
        // must still be the panned point.
        AppHost.run(java.time.Duration.ofSeconds(2));
        assertEquals(START.latitude, centre(baiduMap).latitude, 1e-9);
        String panel = AppHost.texts(map);
        assertTrue(panel, panel.contains("[厦门市思明区湖滨北路市政府]") && panel.contains("[陈先生（单程）]"));
        // The arrive button shows while the order has not yet reached the pickup step.
        assertEquals(View.VISIBLE, map.findViewById(R.id.m_btnArriver).getVisibility());

        // standing at the start point: no navigation there
        fixAt(START);
        // Four seconds let the new fix reach the app before the button is pressed.
        AppHost.run(java.time.Duration.ofSeconds(4));
        map.findViewById(R.id.m_btnNavi).performClick();
        assertEquals("上车点距离太近，不能导航", ShadowToast.getTextOfLatestToast());
        // At the start point the button only shows the toast and starts no activity.
        assertEquals(null, shadowOf(AppHost.app()).peekNextStartedActivity());

        // from elsewhere: the guide to the start point, with the order's next step (arrive) on its button
        MileTaskUtilTest.fix(24.47, 118.09);
        AppHost.run(java.time.Duration.ofSeconds(4));
        map.findViewById(R.id.m_btnNavi).performClick();
        Activity guide = driver.host.settle();
        assertTrue(guide instanceof BNDemoGuideActivity);
        String texts = AppHost.texts(guide);
        assertTrue(texts, texts.contains("→ 厦门市思明区湖滨北路市政府]") && texts.contains("[乘客上车]"));
        // Pressing the guide's passenger-on-board button and confirming its dialog moves the order
        // to server status 5. After that, the guide's button shows the following step.
        guide.findViewById(R.id.tv_passanger_oncar).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOK).performClick();
        assertTrue(OnlineDriver.until(() -> OnlineDriver.status(id) == 5));
        AppHost.run(java.time.Duration.ofSeconds(1));
        assertTrue(AppHost.texts(guide).contains("[上车]"));

        // back returns to the map, which now shows the arrival and routes to the end point
        guide.onBackPressed();
        // Back finishes the guide, returning to the map.
        assertTrue(guide.isFinishing());
        AppHost.run(java.time.Duration.ofSeconds(1));
        // The map now shows the on-board button, and navigation targets the end point instead of
        // the start.
        assertEquals(View.VISIBLE, map.findViewById(R.id.m_btnOncar).getVisibility());
        map.findViewById(R.id.m_btnNavi).performClick();
        guide = driver.host.settle();
        assertTrue(AppHost.texts(guide), AppHost.texts(guide).contains("→ 厦门高崎国际机场T3航站楼]"));
        driver.close();
    }
}
