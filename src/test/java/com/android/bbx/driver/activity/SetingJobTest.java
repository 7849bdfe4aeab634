/*
 * Tests the Settings screen's update check and UpgradeService's download against the backend fake.
 * The first test opens Settings from the More grid and sees "already latest" with no release
 * published. It then publishes release 1.2 through the backend admin call, confirms the download
 * and runs the service by hand. It checks for an install intent for the APK and a file of the
 * published size. The second test starts the service on a URL the server refuses and expects a
 * failure toast, no install and no file. The finally block clears the release so later tests again
 * see no newer version.
 */
package com.android.bbx.driver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import com.android.bbx.driver.AppHost;
import com.android.bbx.driver.interfaces.comm.CommValues;
import com.android.bbx.driver.services.UpgradeService;
import com.android.bbxpc_gwc_driver.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/** Settings (from More): the official update check, and the download of a newer version by UpgradeService. */
@RunWith(RobolectricTestRunner.class)
public class SetingJobTest {
    /**
     * Publishing a release between two checks moves the dialog from "latest" to "download and
     * install".
     */
    @Test
    public void updateCheckThenDownloadAndInstall() {
        AppHost host = new AppHost();
        // the download folder is fixed when first read; the installer's file provider looks under today's
        ShadowEnvironment.setExternalStorageDirectory(new File(CommValues.SD_PATH).toPath());
        Activity main = host.login("13800000001");
        GridView grid = main.findViewById(R.id.mGridView);
        // Grid position 2 of the More tab opens SetingActivity.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        Activity set = host.settle();
        assertTrue(set instanceof SetingActivity);

        set.findViewById(R.id.btn_update).performClick();
        AppHost.run(Duration.ofMillis(500));
        assertTrue(AppHost.texts(set).contains("当前已经是最新版本啦!"));
        // The single-button dialog must be closed so the later getLatestDialog call sees the new
        // prompt.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_single).performClick();
        AppHost.run(Duration.ofMillis(500));

        // The published size, 40000, is the byte length the downloaded file must have at the end.
        AppHost.backend.admin("release", AppHost.json("version", "1.2", "size", "40000"));
        try {
            set.findViewById(R.id.btn_update).performClick();
            AppHost.run(Duration.ofMillis(500));
            assertTrue(AppHost.texts(set).contains("是否下载最新版本并安装？"));
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
            // Skips any other services started since login and returns the UpgradeService intent.
            Intent start = upgradeStarted();
            assertEquals("1.2", start.getStringExtra(CommValues.INTENT_VERSION));

            // Robolectric only records started services, so the service is built from the recorded
            // intent and its start command is run here.
            Robolectric.buildService(UpgradeService.class, start).create().startCommand(0, 1);
            Intent install = null;
            // Polls for at most 50 × 100 ms = 5 s until the service starts the installer activity.
            for (int i = 0; i < 50 && install == null; i++) {
                AppHost.run(Duration.ofMillis(100));
                install = shadowOf(AppHost.app()).getNextStartedActivity();
            }
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The file name is built from the version, so release 1.2 lands as
            // official_driver_1.2.apk.
            assertEquals(40000, new File(CommValues.UPDATA_PATH, "official_driver_1.2.apk").length());
        } finally {
            AppHost.backend.admin("release", AppHost.json());
        }
    }

    /** A download the server refuses leaves no file and asks for no install. */
    @Test
    public void failedDownloadInstallsNothing() {
        new AppHost();
        // Version 9.9 was never published, so the server refuses this download URL.
        Intent start = new Intent(AppHost.app(), UpgradeService.class)
                .putExtra(CommValues.INTENT_URL, com.dranevo.api.sdk.Config.getInstance().BASE_URL + "download/official_driver_9.9.apk")
                .putExtra(CommValues.INTENT_VERSION, "9.9");
        Robolectric.buildService(UpgradeService.class, start).create().startCommand(0, 1);
        String done = AppHost.app().getString(R.string.downloa_fail);
        // Waits up to 5 s for the download-failure toast taken from the app's strings.
        for (int i = 0; i < 50 && !done.equals(ShadowToast.getTextOfLatestToast()); i++) {
            AppHost.run(Duration.ofMillis(100));
        }
        assertEquals(done, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());
        assertTrue(!new File(CommValues.UPDATA_PATH, "official_driver_9.9.apk").exists());
    }

    /**
     * Pulls service intents until one is UpgradeService; returns null if the queue runs out, and
     * the intents before it are consumed.
     */
    private static Intent upgradeStarted() {
        Intent i;
        do {
            i = shadowOf(AppHost.app()).getNextStartedService();
        } while (i != null && !i.getComponent().getClassName().equals(UpgradeService.class.getName()));
        return i;
    }
}
