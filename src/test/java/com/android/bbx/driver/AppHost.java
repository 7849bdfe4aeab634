package com.android.bbx.driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.bbx.driver.activity.WelcomeActivity;
import com.android.bbxpc_gwc_driver.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.backend.Backend;

/**
 * Test host of the app: starts the backend stand-in once, points the app at it, starts the launcher activity
 * and follows every activity the app starts, the way a device would.
 */
public class AppHost {
    /**
     * One backend serves every test in this JVM.
     */
    public static Backend backend;
    public Activity current;
    public final List<Activity> screens = new ArrayList<>();
    /** When set, each screen is printed (activity and visible texts) once it rests. */
    public boolean print;

    public static Backend backend() {
        if (backend == null) {
            try {
                backend = Backend.start();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        // pointApp runs on every call, because each test gets a new Application.
        backend.pointApp();
        return backend;
    }

    public AppHost() {
        backend();
        // a fresh process: the app's DB singleton must not keep the previous test's Application and handle
        com.android.bbx.driver.db.manager.OrderListManager.instance = null;
        // nor the push flag of the previous test's session (DriverSdkLoginTask logs in only while it is 0)
        com.android.bbx.driver.ForSDk.loginflag = 0;
        // nor the fare meter of a test that ended without onAppExit: while isStart stays set, the next
        // WelcomeActivity skips the meter's set-up and its context (read for the trace entity) stays the old app's
        com.android.bbx.driver.util.MileTaskUtil.isStart = false;
        com.android.bbx.driver.util.MileTaskUtil.isStop = true;
        com.android.bbx.driver.util.MileTaskUtil.order_id = null;
        // ButterKnife takes one click per frame through a static latch that a frame reopens; a test that
        // ended right after a click leaves it shut for the next test in this sandbox
        try {
            java.lang.reflect.Field latch = Class.forName("butterknife.internal.DebouncingOnClickListener")
                    .getDeclaredField("enabled");
            latch.setAccessible(true);
            latch.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the launcher activity and follows the app until it rests. */
    public Activity launch() {
        return open(new Intent(app(), WelcomeActivity.class));
    }

    /**
     * Logs in through the login screen as a driver would: phone, "get code", the code the backend issued,
     * "login". Returns the screen reached (Main on success).
     */
    public Activity login(String phone) {
        // An open login or guide screen is reused. Otherwise the app is launched from the start.
        Activity login = current instanceof com.android.bbx.driver.activity.LoginActivity
                || current instanceof com.android.bbx.driver.activity.GuidePageActivity ? current : launch();
        if (login instanceof com.android.bbx.driver.activity.GuidePageActivity) {
            // a first run shows the guide; its start button leads on to the login screen
            login.findViewById(R.id.startBtn).performClick();
            login = settle();
        }
        ((android.widget.EditText) login.findViewById(R.id.et_usernum)).setText(phone);
        login.findViewById(R.id.tv_code).performClick();
        // The pause gives the app's code request time to reach the backend before the code is
        // asked for.
        run(Duration.ofMillis(200));
        String code = backend.admin("sms_code", json("phone", phone)).get("code").getAsString();
        ((android.widget.EditText) login.findViewById(R.id.et_userpwd)).setText(code);
        login.findViewById(R.id.login_tx_btn).performClick();
        return settle();
    }

    public static com.google.gson.JsonObject json(String... keyValues) {
        com.google.gson.JsonObject o = new com.google.gson.JsonObject();
        // Arguments are read in key/value pairs, so json("a", "1", "b", "2") gives
        // {"a":"1","b":"2"}. An odd count throws.
        for (int i = 0; i < keyValues.length; i += 2) {
            o.addProperty(keyValues[i], keyValues[i + 1]);
        }
        return o;
    }

    /**
     * A finished order for history tests: the backend dispatches it (extra dispatch fields as key/value
     * pairs, e.g. "order_time"), the driver's calls check, arrive, on car and off car (a bill of fen) go to
     * the backend as the app sends them, and the payment is confirmed through gateway (null: left awaiting payment). Returns the order id.
     */
    public static String finishedOrder(String uid, String gateway, long fen, String... dispatch) {
        com.google.gson.JsonObject d = json(dispatch);
        d.addProperty("uid", uid);
        String id = backend.admin("dispatch", d).get("order_id").getAsString();
        // The token comes from the backend, so the calls carry the driver's real session.
        com.google.gson.JsonObject req = json("uid", uid, "order_id", id, "access_token",
                backend.admin("driver", json("uid", uid)).get("access_token").getAsString());
        // Total, actual price and base price all equal fen. For example, 2500 puts "2500" in each.
        com.google.gson.JsonObject bill = json("total", "" + fen, "actual_price", "" + fen, "off_base_price", "" + fen);
        // The steps are sent in this order, and each must succeed before the next.
        String[] steps = {com.dranevo.api.sdk.net.base.HttpComm.order_check, com.dranevo.api.sdk.net.base.HttpComm.order_arrive,
                com.dranevo.api.sdk.net.base.HttpComm.order_oncar, com.dranevo.api.sdk.net.base.HttpComm.order_offcar};
        for (String url : steps) {
            if (url.equals(com.dranevo.api.sdk.net.base.HttpComm.order_offcar)) {
                // Only off car carries price_detail, and it carries the bill as a JSON string.
                req.addProperty("price_detail", bill.toString());
            }
            try {
                java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
                c.setDoOutput(true);
                c.getOutputStream().write(req.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
                String reply = new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
                // A step succeeds only if the reply holds "status":0 written exactly so, with no
                // spaces.
                if (!reply.contains("\"status\":0")) {
                    throw new IllegalStateException(url + " -> " + reply);
                }
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        if (gateway != null) {
            backend.admin("pay", json("order_id", id, "gateway", gateway));
        }
        return id;
    }

    /** Builds the activity the intent names, then follows the app until it rests. */
    public Activity open(Intent intent) {
        try {
            Class<? extends Activity> cls =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the activity through create, start and resume before the app is
            // allowed to settle.
            current = Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        screens.add(current);
        return settle();
    }

    /** Runs the main looper, lets background tasks finish and the clock move, and opens started activities. */
    public Activity settle() {
        // Each round gives about 400ms of real time and 500ms of looper clock. After 12 rounds
        // with no new activity, the current screen counts as resting.
        for (int round = 0; round < 12; round++) {
            run(Duration.ofMillis(500));
            Intent next = shadowOf(app()).getNextStartedActivity();
            // Intents without a component are not followed.
            if (next != null && next.getComponent() != null) {
                show();
                return open(next);
            }
        }
        show();
        return current;
    }

    private void show() {
        if (print) {
            System.out.println("screen " + current.getClass().getSimpleName() + ":" + texts(current));
        }
    }

    /** Idles the main looper for the given clock time while background threads get real time to answer. */
    public static void run(Duration clock) {
        // For 400ms of real time, the looper is idled every 20ms so replies posted by worker
        // threads run. Only then does the clock advance to fire delayed messages.
        long end = System.currentTimeMillis() + 400;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(20);
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idleFor(clock);
    }

    public static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // The interrupt flag is set again, so callers can still see it.
            Thread.currentThread().interrupt();
        }
    }

    /** The visible texts of an activity's window and of the dialog on top of it. */
    public static String texts(Activity activity) {
        StringBuilder sb = new StringBuilder();
        collect(activity.getWindow().getDecorView(), sb);
        // Only the most recent dialog is checked.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            sb.append(" | dialog:");
            collect(dialog.getWindow().getDecorView(), sb);
        }
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        // A view that is not visible is skipped with all its children.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) {
                sb.append(" [").append(t.toString().trim()).append(']');
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), sb);
            }
        }
    }
}
