package com.android.bbx.driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (README): runs the app from its launcher in Robolectric against the stand-ins and prints every
 * screen it reaches. Not part of the test run (its name matches no test pattern).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws ClassNotFoundException {
        AppHost host = new AppHost();
        // Printed before the launch, so the output names the backend that the screens below came
        // from.
        System.out.println("backend: " + AppHost.backend);
        host.print = true;
        host.launch();
        // Without -Dphone the run stops at the screens the launcher reaches. With it, the driver
        // logs in and the push session is brought online.
        String phone = System.getProperty("phone");
        if (phone != null) {
            host.login(phone);
            // the runner follows activities only: start each service the app asked for, as a device would
            Intent start;
            while ((start = shadowOf(AppHost.app()).getNextStartedService()) != null) {
                Class<? extends Service> cls = Class.forName(start.getComponent().getClassName()).asSubclass(Service.class);
                // No flags and start id 1, as for a first start.
                Robolectric.buildService(cls, start).create().startCommand(0, 1);
            }
            // Waits at most about 15 s (see OnlineDriver.until) for the backend to report this
            // phone online.
            OnlineDriver.until(() -> AppHost.backend.admin("driver", AppHost.json("phone", phone)).get("online").getAsBoolean());
            host.settle();
        }
    }
}
