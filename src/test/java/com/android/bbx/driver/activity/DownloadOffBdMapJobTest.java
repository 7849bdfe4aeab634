/*
 * Drives the offline-map screen opened from More. It checks the city list's sort order, a jump
 * through the side bar, and filtering by pinyin and by Chinese text. It then starts and pauses a
 * download, swipes a row open and deletes its record. Three helpers unwrap the list's adapter,
 * join city names and find a view by its text, so that the assertions read the adapter's data
 * rather than what is drawn.
 */
package com.android.bbx.driver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import com.android.bbx.driver.AppHost;
import com.android.bbx.driver.adapter.MoreDownloadOffBdMapListAdapter;
import com.android.bbx.driver.model.SortModel;
import com.android.bbx.driver.view.sort.SideBar;
import com.android.bbxpc_gwc_driver.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/** Offline maps (from More): pinyin-sorted cities, side letters, search, download, pause, delete by swipe. */
@RunWith(RobolectricTestRunner.class)
public class DownloadOffBdMapJobTest {
    @Test
    public void cityListSearchDownloadPauseDelete() {
        AppHost host = new AppHost();
        Activity main = host.login("13800000001");
        GridView grid = main.findViewById(R.id.mGridView);
        // Cell 0 of the More grid opens the offline maps.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Activity maps = host.settle();
        ListView list = maps.findViewById(R.id.school_friend_member);
        assertEquals("北京市 重庆市 福州市 广州市 泉州市 上海市 深圳市 天津市 厦门市 漳州市 ", names(adapter(list).getList()));

        // the side bar's "S": 上海市 becomes the first whole row
        SideBar bar = maps.findViewById(R.id.school_friend_sidrbar);
        // Splits the bar's height into as many equal slots as SideBar.b has entries and touches
        // the middle of slot 18. With a 380 px bar and 19 entries, for example, that is 18.5 × 20
        // = 370 px.
        float y = (18 + 0.5f) * bar.getHeight() / SideBar.b.length;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
        AppHost.run(Duration.ofMillis(100));
        int first = 0;
        // The first child can be partly scrolled above the list's top (top < 0); skipping such
        // children finds the first row that is wholly shown.
        while (list.getChildAt(first).getTop() < 0) {
            first++;
        }
        assertEquals("上海市", ((SortModel) list.getItemAtPosition(list.getFirstVisiblePosition() + first)).cityName);

        EditText search = maps.findViewById(R.id.school_friend_member_search_input);
        // Typing replaces the filter each time, so the second search starts from the full list
        // again, not from the result of the first.
        search.setText("guang");
        assertEquals("广州市 ", names(adapter(list).getList()));
        search.setText("厦门");
        assertEquals("厦门市 ", names(adapter(list).getList()));

        SortModel city = adapter(list).getList().get(0);
        // Position 1, not 0, because the list has a header at position 0; the click toggles the
        // first city's download.
        list.performItemClick(null, 1, 1);
        AppHost.run(Duration.ofMillis(600));
        assertEquals(SortModel.Flag.DOWNLOADING, city.getFlag());
        int progress = city.getProgress();
        // Checks for progress strictly between 0 and 100 after 600 ms, so the download has started
        // but not finished.
        assertTrue(progress > 0 && progress < 100);
        list.performItemClick(null, 1, 1);
        AppHost.run(Duration.ofMillis(600));
        assertEquals(SortModel.Flag.PAUSE, city.getFlag());
        // A few percent of progress may still arrive between the click and the pause; the next 600
        // ms must then add none.
        assertTrue(city.getProgress() - progress <= 5);
        progress = city.getProgress();
        AppHost.run(Duration.ofMillis(600));
        assertEquals(progress, city.getProgress());

        // Child 1 is taken as the first city's row, with the header as child 0, since the list is
        // at its top after the search.
        View row = list.getChildAt(1);
        float ry = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A leftward drag from x 250 to 20 (230 px) over 150 ms; afterwards a positive scrollX
        // shows that the row slid open to reveal its menu.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 250, ry, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 180, ry, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 20, ry, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 20, ry, 0));
        AppHost.run(Duration.ofMillis(100));
        assertTrue(row.getScrollX() > 0);
        find(row, "删除").performClick();
        AppHost.run(Duration.ofMillis(100));
        assertTrue(AppHost.texts(maps).contains("是否确认删除此条记录？"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        AppHost.run(Duration.ofMillis(500));
        // Deleting removes only the download record: the city stays in the list, with no status
        // and progress back to 0.
        SortModel after = adapter(list).getList().get(0);
        assertEquals("厦门市", after.cityName);
        assertEquals(SortModel.Flag.NO_STATUS, after.getFlag());
        assertEquals(0, after.getProgress());
    }

    /**
     * Searches depth-first, in child order, and returns the first TextView whose text equals the
     * given text exactly, or null if there is none.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /**
     * Each name is followed by a space, including the last, which is why the expected strings end
     * in one.
     */
    private static String names(List<SortModel> cities) {
        StringBuilder sb = new StringBuilder();
        for (SortModel m : cities) {
            sb.append(m.cityName).append(' ');
        }
        return sb.toString();
    }

    /**
     * Unwraps two layers, the header adapter and then a second wrapper, to reach the app's own
     * adapter. A change in how the list is wrapped makes one of these casts fail.
     */
    private static MoreDownloadOffBdMapListAdapter adapter(ListView list) {
        WrapperListAdapter swipe = (WrapperListAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        return (MoreDownloadOffBdMapListAdapter) swipe.getWrappedAdapter();
    }
}
