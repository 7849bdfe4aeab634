package com.android.bbx.driver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.android.bbx.driver.AppHost;
import com.android.bbxpc_gwc_driver.R;
import com.dranevo.androidapi.util.SharedPreUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 1, the start: splash, server time, version check, then guide, token login or the login screen. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

    @Test
    public void firstRunShowsGuideThenLoginAndSavedTokenOpensMain() {
        AppHost host = new AppHost();
        Activity guide = host.launch();
        assertTrue(guide instanceof GuidePageActivity);
        guide.findViewById(R.id.startBtn).performClick();
        // A fresh install shows the guide, whose start button leads to login when there is no
        // session.
        assertTrue(host.settle() instanceof LoginActivity);

        // logged in once, the next start logs in by the saved token and skips the guide
        host.login("13800000001");
        // A second launch with the saved token goes straight to Main.
        assertTrue(host.launch() instanceof MainActivity);

        // a first run with a live token: the guide's start button leads to Main with that session
        SharedPreUtil.putIntValue(AppHost.app(), "first_usring_lbb", 0);
        guide = host.launch();
        assertTrue(guide instanceof GuidePageActivity);
        guide.findViewById(R.id.startBtn).performClick();
        assertTrue(host.settle() instanceof MainActivity);
        assertEquals("10001", SharedPreUtil.getStringValue(AppHost.app(), "open_uid_lbb", ""));
    }

    @Test
    public void refusedOrMissingTokenOpensLogin() {
        AppHost host = new AppHost();
        SharedPreUtil.putIntValue(AppHost.app(), "first_usring_lbb", 1);
        SharedPreUtil.putStringValue(AppHost.app(), "open_uid_lbb", "10002");
        // A token that is not the live one is refused by the server and the app falls back to
        // login.
        SharedPreUtil.putStringValue(AppHost.app(), "access_token_lbb", "not-the-live-token");
        assertTrue(host.launch() instanceof LoginActivity);

        // An empty token also ends on the login screen.
        SharedPreUtil.putStringValue(AppHost.app(), "access_token_lbb", "");
        assertTrue(host.launch() instanceof LoginActivity);
    }
}
