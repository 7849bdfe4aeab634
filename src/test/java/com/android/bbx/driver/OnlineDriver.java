package com.android.bbx.driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.tts.TextToSpeech;

import com.android.bbx.driver.services.NotifyService;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

/**
 * Test helper of the order jobs: driver 13800000001 logged in through the login screen with its push
 * session (NotifyService) up, and the backend calls these tests use.
 */
public class OnlineDriver {
    public static final String PHONE = "13800000001";
    public final AppHost host = new AppHost();
    public Activity main;
    /**
     * Stays null when the app started no NotifyService, and close() then does nothing.
     */
    private ServiceController<NotifyService> service;

    /** Logs in, starts the service the app started and waits until the push session is online. */
    public OnlineDriver login() {
        // the speech engine is a singleton that outlives a test's main looper: an utterance of an earlier
        // test never reports its end, so it is stopped here as a fresh start of the app would find it
        com.android.bbx.driver.util.TTS_XunFei.getInstance(AppHost.app()).Cancel();
        main = host.login(PHONE);
        Intent start;
        while ((start = shadowOf(AppHost.app()).getNextStartedService()) != null) {
            // Only NotifyService is run. Other started services are taken off the queue and not
            // started.
            if (start.getComponent().getClassName().equals(NotifyService.class.getName())) {
                service = Robolectric.buildService(NotifyService.class, start).create().startCommand(0, 1);
            }
        }
        until(() -> driver().get("online").getAsBoolean());
        AppHost.run(Duration.ofSeconds(1));
        return this;
    }

    /** Closes every open order of this driver on the backend (while online, so nothing stays queued). */
    public void closeOpenOrders() {
        for (JsonElement e : driver().getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            String id = o.get("order_id").getAsString();
            int status = o.get("order_status").getAsInt();
            // A status-4 order is first closed with an offcar call, made as the app would with a
            // total of 100. It is then paid like a status-10 one.
            if (status == 4) {
                post("order/offcar", "{\"order_id\":\"" + id + "\",\"price_detail\":{\"total\":100}}");
                status = 10;
            }
            if (status == 10) {
                AppHost.backend.admin("pay", AppHost.json("order_id", id));
            } else if (status <= 6) {
                AppHost.backend.admin("cancel", AppHost.json("order_id", id));
            }
        }
        // Gives the app two seconds to run after the backend changes.
        AppHost.run(Duration.ofSeconds(2));
    }

    public void close() {
        if (service != null) {
            // Orders are closed before the destroy, while the session is still online.
            closeOpenOrders();
            service.destroy();
            // a login pass of DriverSdkLoginTask already under way can connect again after the
            // destroy's logout; that session would take the next test's "logged in elsewhere" push
            AppHost.sleep(300);
            com.android.bbx.driver.ForSDk.unlogin(AppHost.app());
            // Waits until the backend also sees the driver offline.
            until(() -> !driver().get("online").getAsBoolean());
        }
    }

    public static JsonObject driver() {
        return AppHost.backend.admin("driver", AppHost.json("phone", PHONE));
    }

    /** Dispatches a new order to this driver; extra key/value pairs go into the admin call. */
    public static String dispatch(String... keyValues) {
        // Pairs of key and value. phone is set after them, so a phone passed in is replaced.
        JsonObject req = AppHost.json(keyValues);
        req.addProperty("phone", PHONE);
        return AppHost.backend.admin("dispatch", req).get("order_id").getAsString();
    }

    /** The order as the backend holds it. */
    public static JsonObject order(String id) {
        return AppHost.backend.admin("order", AppHost.json("order_id", id)).getAsJsonObject("order");
    }

    public static int status(String id) {
        return order(id).get("order_status").getAsInt();
    }

    /** Runs the app (main looper, clock, background tasks) until the condition holds, at most ~15 s. */
    public static boolean until(BooleanSupplier condition) {
        // 60 rounds of 250 ms make the ~15 s. The condition is checked once more after the last
        // round, so false means it still failed then.
        for (int i = 0; i < 60; i++) {
            if (condition.getAsBoolean()) {
                return true;
            }
            AppHost.run(Duration.ofMillis(250));
        }
        return condition.getAsBoolean();
    }

    /** Everything the speech engine was given so far in this JVM's sandbox. */
    public static List<String> spoken() {
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        if (tts == null) {
            // the engine stays bound across tests of one sandbox, while the shadow's last instance is reset
            try {
                // Reads SpeechSynthesizer's private static instance and its tts field. A missing
                // field fails the test rather than giving an empty list.
                java.lang.reflect.Field one = com.iflytek.cloud.SpeechSynthesizer.class.getDeclaredField("instance");
                java.lang.reflect.Field engine = com.iflytek.cloud.SpeechSynthesizer.class.getDeclaredField("tts");
                one.setAccessible(true);
                engine.setAccessible(true);
                Object synthesizer = one.get(null);
                tts = synthesizer == null ? null : (TextToSpeech) engine.get(synthesizer);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        // A new empty list when no engine was ever made.
        return tts == null ? new ArrayList<String>() : shadowOf(tts).getSpokenTextList();
    }

    /** An app call made straight to the backend, as another client would. */
    public static JsonObject post(String path, String body) {
        try {
            // The backend's HTTP port on the loopback address. path has no leading slash.
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + AppHost.backend.httpPort() + "/" + path)
                    .openConnection();
            c.setDoOutput(true);
            try (OutputStream os = c.getOutputStream()) {
                os.write(body.getBytes(StandardCharsets.UTF_8));
            }
            // The "\\A" delimiter reads the whole body as one token, and an empty body parses as
            // {}.
            try (Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
                return JsonParser.parseString(s.hasNext() ? s.next() : "{}").getAsJsonObject();
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
