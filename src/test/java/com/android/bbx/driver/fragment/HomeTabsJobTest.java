package com.android.bbx.driver.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.bbx.driver.AppHost;
import com.android.bbx.driver.activity.OfficialMessageAcitivity;
import com.android.bbx.driver.services.NotifyService;
import com.android.bbxpc_gwc_driver.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Job 9: the Home, Mine and More tabs after a login, with orders worked and paid through the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsJobTest {

    /** The tab page at pager position pos (0 Mine, 1 Home, 2 More), by FragmentPagerAdapter's tag. */
    public static View tab(Activity main, int pos) {
        // FragmentPagerAdapter tags pages "android:switcher:<pager id>:<position>". A page not yet
        // created gives null here and a NullPointerException on getView.
        Fragment f = ((FragmentActivity) main).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + pos);
        return f.getView();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Logs the driver in and runs the push service the login starts, until the backend has it online. */
    public static Activity loginOnline(AppHost host, String phone) {
        Activity main = host.login(phone);
        // Takes the first started service as NotifyService, so nothing else may have been started
        // before.
        Intent service = shadowOf(AppHost.app()).getNextStartedService();
        Robolectric.buildService(NotifyService.class, service).create().startCommand(0, 1);
        // Waits up to 40 × 500 ms = 20 s; it returns even if the driver never comes online, so
        // callers must check.
        for (int i = 0; i < 40 && !AppHost.backend.admin("driver", AppHost.json("phone", phone)).get("online").getAsBoolean(); i++) {
            AppHost.run(Duration.ofMillis(500));
        }
        return main;
    }

    /** Idles the app until the view's text is the expected one (bounded), then checks it. */
    static void awaitText(String expected, View root, int id) {
        // Waits up to 30 × 500 ms = 15 s.
        for (int i = 0; i < 30 && !expected.equals(text(root, id)); i++) {
            AppHost.run(java.time.Duration.ofMillis(500));
        }
        assertEquals(expected, text(root, id));
    }

    @Test
    public void tabsShowDriverRatingOrdersNoticesAndDialService() {
        AppHost host = new AppHost();
        Activity main = loginOnline(host, "13800000041");
        // In fen: 5000 is the 50-yuan monthly order the payment notice names; 3000 is paid by
        // weixin.
        AppHost.finishedOrder("10041", "monthly", 5000);
        AppHost.finishedOrder("10041", "weixin", 3000);
        AppHost.backend.admin("dispatch", AppHost.json("uid", "10041"));
        host.settle();

        View home = tab(main, 1);
        assertEquals("周师傅", text(home, R.id.tv_name));
        assertEquals("4.6", text(home, R.id.tv_Score));
        awaitText("1", home, R.id.count);
        ListView notices = (ListView) home.findViewById(R.id.mListView);
        assertEquals(2, notices.getAdapter().getCount());
        assertTrue(AppHost.texts(main), AppHost.texts(main).matches("(?s).*金额共50(\\.00)?元，该乘客已选择【公务月结】.*"));

        // a tapped payment notice is marked shown and opens the message centre
        notices.performItemClick(notices.getChildAt(0), 0, 0);
        Intent next = shadowOf(AppHost.app()).peekNextStartedActivity();
        assertEquals(OfficialMessageAcitivity.class.getName(), next.getComponent().getClassName());
        AppHost.run(Duration.ofMillis(200));
        // The tapped notice is marked shown and drops out, leaving 1 of 2.
        assertEquals(1, notices.getAdapter().getCount());
        // Drains the message-centre start so the dial intent is the next one read below.
        shadowOf(AppHost.app()).getNextStartedActivity();

        // the driver comes back to the tabs: Mine counts today's finished orders and the comments
        new android.app.Instrumentation().callActivityOnPause(main);
        new android.app.Instrumentation().callActivityOnResume(main);
        host.settle();
        View mine = tab(main, 0);
        assertEquals("周师傅", text(mine, R.id.tv_name));
        assertEquals("2", text(mine, R.id.ordersCount));
        assertEquals("2", text(mine, R.id.commentsCount));

        // More: the unread badge, and "contact service" dials the company's service phone
        GridView grid = (GridView) tab(main, 2).findViewById(R.id.mGridView);
        assertTrue(AppHost.texts(main).contains("[消息通知] [1]"));
        // Item 3 of More's grid is "contact service".
        grid.performItemClick(grid.getChildAt(3), 3, 3);
        AppHost.run(Duration.ofSeconds(1));
        Intent dial = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:05925550100", dial.getDataString());
    }
}
