/*
 * Checks the pages of passenger comments and of the message centre, and that leaving the centre
 * clears the payment notices from home. A driver logs in online, six finished monthly-account
 * orders are made, and the home tab must list six notices. Comments and messages each show 10
 * rows, then a direct load-more call brings them to 12. After the centre closes, home lists none
 * and the More tab's labels read plainly.
 */
package com.android.bbx.driver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.android.bbx.driver.AppHost;
import com.android.bbx.driver.fragment.HomeTabsJobTest;
import com.android.bbxpc_gwc_driver.R;
import com.example.mylistview.pullListView.PullableListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Job 10 (comments, message centre): passenger comments in pages of 10 from the server; the message
 * centre lists the stored push messages in pages of 10 and marks the payment notices read.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentsAndMessagesJobTest {

    /**
     * Counts only data rows: once a ListView has headers or footers, its adapter counts them too,
     * so they are subtracted.
     */
    static int rows(ListView list) {
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /**
     * Polls at most 20 times, running the app 300 ms each time (about 6 s), and stops early once n
     * rows are there. The final check is an exact match, so more rows than n also fail.
     */
    static void awaitRows(int n, ListView list) {
        for (int i = 0; i < 20 && rows(list) < n; i++) {
            AppHost.run(Duration.ofMillis(300));
        }
        assertEquals(n, rows(list));
    }

    @Test
    public void commentsPageAndMessageCentreMarksPaymentsRead() {
        AppHost host = new AppHost();
        Activity main = HomeTabsJobTest.loginOnline(host, "13800000043");
        for (int i = 0; i < 6; i++) {
            AppHost.finishedOrder("10043", "monthly", 2000);
        }
        host.settle();
        View home = HomeTabsJobTest.tab(main, 1);
        assertEquals(6, ((ListView) home.findViewById(R.id.mListView)).getAdapter().getCount());

        main.findViewById(R.id.comments_mRelative).performClick();
        Activity comments = host.settle();
        ListView list = (ListView) comments.findViewById(R.id.MyListView);
        awaitRows(10, list);
        assertTrue(AppHost.texts(comments), AppHost.texts(comments).contains("[4.0] [2024-03-01 10:00] [准时到达。]"));
        ((MineCommentsActivity) comments).onLoad((PullableListView) list);
        awaitRows(12, list);

        // 6 new-order and 6 payment messages, 10 a page
        android.widget.GridView grid = (android.widget.GridView) HomeTabsJobTest.tab(main, 2).findViewById(R.id.mGridView);
        // Grid cell 1 of the More tab opens the message centre; the id passed is its position.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Activity centre = host.settle();
        ListView msgs = (ListView) centre.findViewById(R.id.MyListView);
        awaitRows(10, msgs);
        assertTrue(AppHost.texts(centre), AppHost.texts(centre).matches("(?s).*\\[系统消息   \\d{4}年\\d\\d月\\d\\d日 \\d\\d:\\d\\d\\] \\[【已完成订单通知】您有一笔.*"));
        ((OfficialMessageAcitivity) centre).onLoad((PullableListView) msgs);
        awaitRows(12, msgs);

        // leaving the centre: the payment notices are read, home and the More badge drop them
        centre.findViewById(R.id.top_left_layout).performClick();
        // Gives the back click's work time to reach the home list before it is checked.
        AppHost.run(Duration.ofMillis(300));
        assertEquals(0, ((ListView) home.findViewById(R.id.mListView)).getAdapter().getCount());
        assertTrue(AppHost.texts(main), AppHost.texts(main).contains("[消息通知] [设置]"));
    }
}
