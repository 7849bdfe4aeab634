package com.android.bbx.driver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.bbx.driver.AppHost;
import com.android.bbx.driver.OnlineDriver;
import com.android.bbx.driver.adapter.HavedGotOrderAdapter;
import com.android.bbx.driver.db.manager.OrderListManager;
import com.android.bbxpc_gwc_driver.R;
import com.dranevo.api.sdk.model.official.driver.returns.OfficialOrder;
import com.example.mylistview.pullListView.PullToRefreshLayout;
import com.example.mylistview.swipemenu.MyListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 5, the dispatched orders list: Main's "已派订单" opens it; a refresh empties the local store and pulls
 * every page of the driver's open orders (more than one page of 20), the list shows them sorted by
 * appointment time, and "load more" adds the next local slice.
 */
@RunWith(RobolectricTestRunner.class)
public class HavedGotOrderActivityTest {

    @Test
    public void refreshPullsAllPagesSortedAndLoadMoreAddsTheNextSlice() {
        OnlineDriver d = new OnlineDriver().login();
        try {
            // Starts from no open orders, so the store holds exactly these 22.
            d.closeOpenOrders();
            List<String> ids = new ArrayList<String>();
            for (int i = 0; i < 22; i++) {
                // dispatched latest appointment first, so the list must sort them
                ids.add(0, OnlineDriver.dispatch("appoint_time", String.format("2031-01-01 %02d:00:00", 23 - i)));
            }
            OrderListManager db = OrderListManager.getInstance(d.main);
            // The dispatched orders reach the local store before the list is opened.
            assertTrue(OnlineDriver.until(() -> db.getOrders().size() == 22));
            d.main.findViewById(R.id.btn_havedgotorder).performClick();
            HavedGotOrderActivity list = (HavedGotOrderActivity) d.host.settle();
            MyListView view = list.findViewById(R.id.MyListView);

            list.onRefresh((PullToRefreshLayout) list.findViewById(R.id.pullToRefreshLayout));
            // The refresh clears the store at once, before any page comes back.
            assertEquals(0, db.getOrders().size());
            // 22 is more than one page of 20, so every page must have been fetched.
            assertTrue(OnlineDriver.until(() -> db.getOrders().size() == 22));
            // The first slice shows 2 orders and each load adds 2: two loads give 6.
            assertTrue(OnlineDriver.until(() -> shown(list).size() == 2));
            assertEquals(ids.subList(0, 2), shown(list));
            assertTrue(AppHost.texts(list).contains("2031-01-01 02:00"));

            list.onLoad(view);
            list.onLoad(view);
            assertEquals(ids.subList(0, 6), shown(list));
        } finally {
            // Runs even when an assertion fails, so the open orders are ended and the driver goes
            // offline.
            d.close();
        }
    }

    public static List<String> shown(HavedGotOrderActivity list) {
        MyListView view = list.findViewById(R.id.MyListView);
        HavedGotOrderAdapter adapter = (HavedGotOrderAdapter) ((android.widget.HeaderViewListAdapter) view.getAdapter())
                .getWrappedAdapter();
        List<String> ids = new ArrayList<String>();
        for (OfficialOrder o : adapter.getmDatas()) {
            ids.add(o.order_id);
        }
        return ids;
    }
}
