/*
 * Runs one push session of NotifyService end to end against the backend fake. The driver logs in,
 * a text is queued and a GPS fix is simulated before the service is built from its recorded start
 * intent. The test then waits for the welcome text and checks that the backend shows the driver
 * online with every queued message delivered. It checks the stored offline id, the queued text in
 * a web dialog, a position upload after the interval and a live text. A login by HTTP from another
 * device must then clear the token and lead back to LoginActivity. The helpers read backend state
 * fresh on each call, so the polling loops see progress.
 */
package com.android.bbx.driver.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.webkit.WebView;

import com.android.bbx.driver.AppHost;
import com.android.bbx.driver.activity.LoginActivity;
import com.android.bbxpc_gwc_driver.R;
import com.dranevo.androidapi.util.SharedPreUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;

/**
 * Job 3, the push session: NotifyService logs the push client in, goes online, pulls the queued
 * messages, uploads the position every 15 s, shows text pushes, and a login elsewhere forces a
 * new login.
 */
@RunWith(RobolectricTestRunner.class)
public class PushSessionJobTest {
    /**
     * The driver shared by driver(), the admin calls and loginElsewhere.
     */
    private static final String PHONE = "13800000002";

    @Test
    public void onlineOfflinePullGpsTextAndForcedRelogin() throws Exception {
        AppHost host = new AppHost();
        Activity main = host.login(PHONE);
        // queued while the push session is not yet up
        AppHost.backend.admin("text", AppHost.json("phone", PHONE, "content", "queued notice"));
        // The fix is in place before the service starts, so the first upload has a position to
        // send.
        fix(24.4800, 118.0900);

        // Skips services other than NotifyService that the login started.
        Intent start = shadowOf(AppHost.app()).getNextStartedService();
        while (!start.getComponent().getClassName().equals(NotifyService.class.getName())) {
            start = shadowOf(AppHost.app()).getNextStartedService();
        }
        // Built by hand because Robolectric does not run started services; destroyed in finally so
        // its timers stop even when an assertion fails.
        ServiceController<NotifyService> service =
                Robolectric.buildService(NotifyService.class, start).create().startCommand(0, 1);
        try {
            // Waits up to 40 × 500 ms = 20 s for the session's welcome text.
            for (int i = 0; i < 40 && !AppHost.texts(main).contains("欢迎您回来"); i++) {
                AppHost.run(Duration.ofMillis(500));
            }
            assertTrue(AppHost.texts(main).contains("欢迎您回来"));
            JsonObject driver = driver();
            assertTrue(driver.get("online").getAsBoolean());
            // pulled until empty: every queued message delivered, the next pull starts past the newest
            for (JsonElement m : driver.getAsJsonArray("messages")) {
                assertTrue(m.getAsJsonObject().get("delivered").getAsBoolean());
            }
            // The next pull starts one past the newest id: with ids 1, 2 and 3 delivered, the
            // stored value is 4.
            assertEquals(maxMsgId(driver) + 1, SharedPreUtil.getLongValue(main, "offline_id_lbb", 0));
            assertTrue(webText(ShadowDialog.getLatestDialog()).contains("queued notice"));
            // Dismissing makes webText return "" until a new dialog shows, so the old queued text
            // cannot satisfy the live-text check.
            ShadowDialog.getLatestDialog().dismiss();

            // 16 s passes the 15 s upload interval once; the loop then allows 4 s more.
            AppHost.run(Duration.ofSeconds(16));
            for (int i = 0; i < 20 && driver().getAsJsonArray("positions").size() == 0; i++) {
                AppHost.run(Duration.ofMillis(200));
            }
            JsonObject position = driver().getAsJsonArray("positions").get(0).getAsJsonObject();
            // 0.02° tolerance around the simulated 24.48.
            assertEquals(24.48, position.get("lat").getAsDouble(), 0.02);
            // The line id comes from the backend's record for this driver, not from the fix.
            assertEquals("8001", position.get("line_id").getAsString());

            AppHost.backend.admin("text", AppHost.json("phone", PHONE, "content", "live notice"));
            for (int i = 0; i < 20 && !webText(ShadowDialog.getLatestDialog()).contains("live notice"); i++) {
                AppHost.run(Duration.ofMillis(200));
            }
            assertTrue(webText(ShadowDialog.getLatestDialog()).contains("live notice"));

            // The second login is what makes the backend force this session out.
            loginElsewhere();
            for (int i = 0; i < 20 && !AppHost.texts(main).contains("您的账号在别处登录"); i++) {
                AppHost.run(Duration.ofMillis(200));
            }
            assertTrue(AppHost.texts(main).contains("您的账号在别处登录"));
            assertEquals("", SharedPreUtil.getStringValue(main, "access_token_lbb", ""));
            // The single button of the forced-logout dialog leads to the login screen.
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_single).performClick();
            assertTrue(host.settle() instanceof LoginActivity);
        } finally {
            service.destroy();
        }
    }

    /** A GPS fix as the device would report it. */
    private static void fix(double lat, double lng) {
        // Feeds one fix through the shadowed LocationManager to its listeners.
        LocationManager lm = (LocationManager) AppHost.app().getSystemService(Context.LOCATION_SERVICE);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        // Accuracy 5 m and the current time, so the fix reads as fresh and precise.
        l.setAccuracy(5);
        l.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(l);
    }

    /**
     * A new backend snapshot on each call; it is never cached.
     */
    private static JsonObject driver() {
        return AppHost.backend.admin("driver", AppHost.json("phone", PHONE));
    }

    /**
     * Returns 0 for an empty list; ids 3, 7 and 5 give 7.
     */
    private static long maxMsgId(JsonObject driver) {
        long max = 0;
        for (JsonElement m : driver.getAsJsonArray("messages")) {
            max = Math.max(max, m.getAsJsonObject().get("id").getAsLong());
        }
        return max;
    }

    /**
     * "" when no dialog exists, it is hidden, or its WebView has loaded no data; otherwise the
     * last HTML given to loadData.
     */
    private static String webText(Dialog dialog) {
        if (dialog == null || !dialog.isShowing()) {
            return "";
        }
        WebView web = dialog.findViewById(R.id.wv_contentT);
        return shadowOf(web).getLastLoadData() == null ? "" : shadowOf(web).getLastLoadData().data;
    }

    /** The same driver logs in on another device, through the backend's own HTTP calls. */
    private static void loginElsewhere() throws Exception {
        // Uses the backend's public HTTP endpoints, as another device would, rather than an admin
        // call.
        post("/getvcode", "{\"phone\":\"" + PHONE + "\"}");
        String code = AppHost.backend.admin("sms_code", AppHost.json("phone", PHONE)).get("code").getAsString();
        JsonObject r = post("/official/login", "{\"phone\":\"" + PHONE + "\",\"vcode\":\"" + code + "\",\"type\":1}");
        // A status of 0 is the backend's success answer for this login.
        assertEquals(0, r.get("status").getAsInt());
    }

    /**
     * POSTs the body as UTF-8 to the backend's local port and parses the whole reply as one JSON
     * object.
     */
    private static JsonObject post(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + AppHost.backend.httpPort() + path)
                .openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            // The "\A" delimiter makes next() return the entire stream as one token.
            return JsonParser.parseString(s.useDelimiter("\\A").next()).getAsJsonObject();
        }
    }
}
