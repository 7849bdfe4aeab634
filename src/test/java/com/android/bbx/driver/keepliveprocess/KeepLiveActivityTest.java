/*
 * Checks KeepLiveActivityManager end to end: its start call records a KeepLiveActivity intent, the
 * activity built from that intent has a window 1 pixel wide, and the manager's finish call
 * finishes that same activity.
 */
package com.android.bbx.driver.keepliveprocess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.android.bbx.driver.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The one screen of the manifest that no job opens: the 1-pixel keep-alive activity and its manager. */
@RunWith(RobolectricTestRunner.class)
public class KeepLiveActivityTest {
    @Test
    public void managerStartsOnePixelActivityAndFinishesIt() {
        // No AppHost is built; the manager only needs the application context.
        KeepLiveActivityManager manager = KeepLiveActivityManager.getInstance(AppHost.app());
        manager.startKeepLiveActivity();
        Intent intent = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(KeepLiveActivity.class.getName(), intent.getComponent().getClassName());

        // The activity is built from the recorded intent, because Robolectric records the start
        // without running it.
        Activity activity = Robolectric.buildActivity(KeepLiveActivity.class, intent).setup().get();
        assertEquals(1, activity.getWindow().getAttributes().width);
        manager.finishKeepLiveActivity();
        // Finishing goes through the manager, not the activity itself.
        assertTrue(activity.isFinishing());
    }
}
