package com.android.bbx.driver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (README): runs the app from its launcher in Robolectric against the stand-ins and prints every
 * screen it reaches. Not part of the test run (its name matches no test pattern).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        AppHost host = new AppHost();
        System.out.println("backend: " + AppHost.backend);
        host.print = true;
        host.launch();
        if (System.getProperty("phone") != null) {
            host.login(System.getProperty("phone"));
        }
    }
}
