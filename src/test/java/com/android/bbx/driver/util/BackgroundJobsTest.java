/*
 * Runs four app-wide background jobs in separate tests. In the first, a worker-thread crash caught
 * by MyCrashHandler must write the day's log file, finish the open screen and kill the process. In
 * the second, a broadcast connectivity change to a disconnected network must raise a toast. In the
 * third, three texts queued through BaiduTTSUtil must reach the platform TextToSpeech in order. In
 * the fourth, two back presses on the main screen must upload the driver's log to the backend and
 * finish the activity. Each test builds its own AppHost and waits in bounded polling loops.
 */
package com.android.bbx.driver.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;

import com.android.bbx.driver.AppHost;
import com.android.bbx.driver.BaseApplication;
import com.dranevo.androidapi.util.TimeUtil;
import com.iflytek.cloud.SpeechSynthesizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** Background jobs: crash handler, network-change notice, speech queue, log upload on exit. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {
    /** A crash on a worker thread is written to the day's crash log, every screen closes and the process ends. */
    @Test
    public void crashWritesLogAndClosesApp() throws Exception {
        // A logged-in main screen gives the crash handler an open activity to close.
        AppHost host = new AppHost();
        Activity main = host.login("13800000001");
        // The crash log is written to external storage, so the card must read as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // as on a device, a platform handler is installed before the app's own
        Thread.setDefaultUncaughtExceptionHandler((th, ex) -> { });
        // The app's handler is installed after the platform one set above.
        MyCrashHandler.getInstance().init(AppHost.app(), (BaseApplication) AppHost.app());
        Thread t = new Thread(() -> {
            throw new IllegalStateException("crash in a worker");
        });
        t.start();
        // join returns once the uncaught exception has been handled on the worker thread.
        t.join();
        AppHost.run(Duration.ofMillis(100));
        // The expected path is the package folder under external storage, with a file named by the
        // yyyy_MM_dd date pattern.
        File log = new File(Environment.getExternalStorageDirectory(),
                AppHost.app().getPackageName() + "/" + TimeUtil.getCurTime("yyyy_MM_dd") + ".log");
        assertTrue(new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8).contains("crash in a worker"));
        assertTrue(main.isFinishing());
        // ShadowProcess records the kill instead of ending the test JVM.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void networkLossShowsNotice() {
        new AppHost();
        ConnectivityManager cm = (ConnectivityManager) AppHost.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A disconnected Wi-Fi network becomes the active one before the change broadcast is sent.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        AppHost.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppHost.run(Duration.ofMillis(100));
        assertEquals("网络已断开", ShadowToast.getTextOfLatestToast());
    }

    /** Queued texts are spoken one after another, each once the previous one is done. */
    @Test
    public void speechQueueSpeaksInTurn() throws Exception {
        new AppHost();
        // Built for its setup; play is then called statically.
        new BaiduTTSUtil(AppHost.app());
        BaiduTTSUtil.play("第一句");
        BaiduTTSUtil.play("第二句");
        BaiduTTSUtil.play("第三句");
        // Reads the synthesizer's private tts field to reach the TextToSpeech whose shadow records
        // spoken text.
        java.lang.reflect.Field f = SpeechSynthesizer.class.getDeclaredField("tts");
        f.setAccessible(true);
        TextToSpeech tts = (TextToSpeech) f.get(SpeechSynthesizer.createSynthesizer(AppHost.app(), null));
        List<String> spoken = shadowOf(tts).getSpokenTextList();
        // Polls up to 40 × 100 ms until all three texts were spoken.
        for (int i = 0; i < 40 && !spoken.containsAll(Arrays.asList("第一句", "第二句", "第三句")); i++) {
            AppHost.run(Duration.ofMillis(100));
            spoken = shadowOf(tts).getSpokenTextList();
        }
        // Only the last three entries are compared, so text spoken earlier does not matter; at
        // least three entries must exist.
        List<String> last = spoken.subList(spoken.size() - 3, spoken.size());
        assertEquals(Arrays.asList("第一句", "第二句", "第三句"), last);
    }

    /** Leaving the app (back twice on the home screen) uploads the driver's log to the server. */
    @Test
    public void exitUploadsLog() {
        AppHost host = new AppHost();
        Activity main = host.login("13800000001");
        // Back is pressed twice, as the method's comment requires, for the exit path.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        String logs = "";
        for (int i = 0; i < 40 && !logs.contains("loginSuccess"); i++) {
            AppHost.run(Duration.ofMillis(100));
            // The logs field is compared as JSON text, so a substring check finds the login entry.
            logs = AppHost.backend.admin("driver", AppHost.json("phone", "13800000001")).get("logs").toString();
        }
        assertTrue(logs.contains("loginSuccess"));
        assertTrue(main.isFinishing());
    }
}
