package com.android.bbx.driver;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.ArrayAdapter;

import com.example.mylistview.pullListView.PullableListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Reaching the end of a list asks for the next page once; the next request waits until the page
 * arrived (setHasMoreData(true)), and none follows once there is no more data.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadMorePagingTest {

    @Test
    public void endOfListLoadsOncePerPageUntilNoMoreData() {
        Application app = RuntimeEnvironment.getApplication();
        PullableListView list = new PullableListView(app);
        // A one-element array, because the anonymous listener can only change state reached
        // through an effectively final local.
        final int[] loads = {0};
        list.setOnLoadListener(new PullableListView.OnLoadListener() {
            @Override
            public void onLoad(PullableListView view) {
                loads[0]++;
            }
        });
        list.setAdapter(new ArrayAdapter<String>(app, android.R.layout.simple_list_item_1,
                new String[] {"a", "b", "c"}));
        // Opens the first page for loading. Each later page needs this call again before another
        // load is asked for.
        list.setHasMoreData(true);

        // three rows plus the footer; the last one is not yet visible
        list.onScroll(list, 0, 3, 4);
        assertEquals(0, loads[0]);
        // First visible 0, 4 visible, 4 in all: the footer is reached. The repeat scroll must not
        // ask again while the page is pending.
        list.onScroll(list, 0, 4, 4);
        list.onScroll(list, 0, 4, 4);
        assertEquals(1, loads[0]);

        // Marks the page as arrived, which re-arms the load for the next scroll to the end.
        list.setHasMoreData(true);
        list.onScroll(list, 0, 4, 4);
        assertEquals(2, loads[0]);

        // With no more data, reaching the end again leaves the count at 2.
        list.setHasMoreData(false);
        list.onScroll(list, 0, 4, 4);
        assertEquals(2, loads[0]);
    }
}
