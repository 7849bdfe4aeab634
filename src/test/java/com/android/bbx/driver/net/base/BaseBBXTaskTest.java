/*
 * Checks how a task's result reaches its Back callback by calling DispatchOrderTask.onPostExecute
 * with a BaseNetwork that returns a fixed code. A zero code delivers the data. Other codes deliver
 * the code and leave the stored token in place. Code -10105 delivers OUTTIME_TOKEN, clears the
 * token and starts LoginActivity. A further test removes the active network and starts a real task
 * to check that it fails exactly once with NET_ERROR.
 */
package com.android.bbx.driver.net.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.android.bbx.driver.AppHost;
import com.android.bbx.driver.activity.LoginActivity;
import com.android.bbx.driver.net.task.DispatchOrderTask;
import com.dranevo.androidapi.util.SharedPreUtil;
import com.dranevo.api.sdk.net.base.BaseNetwork;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * How a task's reply reaches its Back: data on success, the code on failure, and an expired token
 * (server -10105) as OUTTIME_TOKEN, which also ends the session and opens the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseBBXTaskTest {

    private Application app;
    /**
     * Last values delivered to the callback; fails keeps every failure code so repeated calls can
     * be counted.
     */
    private Object succeeded;
    private Integer failCode;
    private final List<Integer> fails = new ArrayList<Integer>();

    private final BaseBBXTask.Back back = new BaseBBXTask.Back() {
        @Override
        public void success(Object data) {
            succeeded = data;
        }

        @Override
        public void fail(int code, String msg, Object data) {
            failCode = code;
            fails.add(code);
        }
    };

    /**
     * Stores a uid and access token under the app's preference keys, so each test begins logged
     * in. The expired-token test checks that this token gets cleared.
     */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        SharedPreUtil.putStringValue(app, "open_uid_lbb", "1001");
        SharedPreUtil.putStringValue(app, "access_token_lbb", "token");
    }

    /**
     * Result whose data is always "order" and whose code is the given one; getSuccess is true only
     * for code 0.
     */
    private BaseNetwork reply(final int code) {
        return new BaseNetwork(app, false) {
            @Override
            public Object getData() {
                return "order";
            }

            @Override
            public int getCode() {
                return code;
            }

            @Override
            public boolean getSuccess() {
                return code == 0;
            }

            @Override
            public String getMsg() {
                return "msg " + code;
            }
        };
    }

    @Test
    public void successAndPlainFailureReachBackAndKeepTheSession() {
        // Calling onPostExecute directly skips the network and goes straight to result handling.
        new DispatchOrderTask(app, "p1", "o1", back).onPostExecute(reply(0));
        assertEquals("order", succeeded);

        new DispatchOrderTask(app, "p1", "o1", back).onPostExecute(reply(-3));
        assertEquals(Integer.valueOf(-3), failCode);
        // An ordinary failure starts no activity and keeps the stored token.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("token", SharedPreUtil.getStringValue(app, "access_token_lbb", null));
    }

    @Test
    public void withNoNetworkATaskFailsOnceWithNetError() {
        AppHost.backend();
        // With no active network, start reports NET_ERROR instead of sending a request.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        new DispatchOrderTask(app, "p1", "o1", back).start();
        AppHost.run(Duration.ofSeconds(3));
        // Comparing against a one-element list proves fail was called exactly once.
        assertEquals(Arrays.asList(BaseAsyncTask.NET_ERROR), fails);
    }

    @Test
    public void expiredTokenFailsWithOuttimeTokenAndReturnsToLogin() {
        new DispatchOrderTask(app, "p1", "o1", back).onPostExecute(reply(-10105));

        assertEquals(Integer.valueOf(BaseAsyncTask.OUTTIME_TOKEN), failCode);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The token is cleared to an empty string, not removed, so the read gets "" rather than
        // the null default.
        assertEquals("", SharedPreUtil.getStringValue(app, "access_token_lbb", null));
    }
}
