/*
 * Checks the driver's order history screen against orders created on the server. Twelve orders are
 * finished this month and one last month. The test loads the second page of the history and checks
 * count, total and unpaid amount. It then switches the period to last month and opens that order's
 * details. Last, it adds a cancelled last-month order and renders it into a row view first drawn
 * for the completed order, to check that the status label is hidden.
 */
package com.android.bbx.driver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.bbx.driver.AppHost;
import com.android.bbxpc_gwc_driver.R;
import com.dranevo.api.sdk.model.official.driver.returns.OfficialOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;

/**
 * Job 10 (history): Mine's orders tile opens the history; it lists the period's finished orders from the
 * server in pages of 10 with count, amount and unpaid; the period picker switches the window; a row opens
 * the order's details.
 */
@RunWith(RobolectricTestRunner.class)
public class MineOrdersJobTest {

    /**
     * Reads a TextView's current text by id; throws ClassCastException if the id names another
     * kind of view.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void historyByPeriodPagesAndOpensDetails() {
        AppHost host = new AppHost();
        Activity main = host.login("13800000042");
        // Amounts are in fen: eleven orders at 1000 give 110 yuan. The 5000 order adds 50 yuan, so
        // the total is 160.0. Paying 2000 of it leaves 30.0 unpaid.
        for (int i = 0; i < 11; i++) {
            AppHost.finishedOrder("10042", "monthly", 1000);
        }
        // paid in part by the riders' departments: 20 of 50 yuan
        String part = AppHost.finishedOrder("10042", null, 5000);
        AppHost.backend.admin("pay", AppHost.json("order_id", part, "gateway", "weixin", "paid", "2000"));
        // The 15th of last month at 09:30, used as both order time and appointment time. The
        // details screen shows its first 16 characters, date plus hours and minutes.
        String lastMonth = LocalDate.now().minusMonths(1).withDayOfMonth(15) + " 09:30:00";
        AppHost.finishedOrder("10042", "monthly", 8800, "order_time", lastMonth, "appoint_time", lastMonth);

        main.findViewById(R.id.orderRelative).performClick();
        Activity history = host.settle();
        ListView list = (ListView) history.findViewById(R.id.MyListView);
        // The count covers all 12 orders of this month even though the first page holds at most
        // 10.
        assertEquals("订单： 12", text(history, R.id.orderNum));
        // the list asks for the next page when its end shows: all 12 of today, the part-paid one unpaid 30
        ((MineOrdersActivity) history).onLoad((com.example.mylistview.pullListView.PullableListView) list);
        // Polls for up to 20 × 300 ms until the adapter holds 12 order rows plus its headers.
        for (int i = 0; i < 20 && list.getAdapter().getCount() < 12 + list.getHeaderViewsCount(); i++) {
            AppHost.run(Duration.ofMillis(300));
        }
        // Header and footer rows are excluded so only order rows are counted.
        assertEquals(12, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        assertEquals("总金额： 160.0", text(history, R.id.orderMoney));
        assertEquals("30.0", text(history, R.id.unPayMoney));

        // period picker: last month
        history.findViewById(R.id.orderhistories_mTextView).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // tv_time6 is the picker entry for last month; the loop waits until the count drops to
        // that period's single order.
        picker.findViewById(R.id.tv_time6).performClick();
        for (int i = 0; i < 20 && !"订单： 1".equals(text(history, R.id.orderNum)); i++) {
            AppHost.run(Duration.ofMillis(300));
        }
        assertEquals("上月", text(history, R.id.orderhistories_mTextView));
        assertEquals("订单： 1", text(history, R.id.orderNum));
        assertEquals("总金额： 88.0", text(history, R.id.orderMoney));

        list.performItemClick(list.getChildAt(1), 1, 1);
        Activity details = host.settle();
        assertTrue(details instanceof OrderDeailsActivity);
        assertEquals("厦门市思明区湖滨北路市政府", text(details, R.id.tv_fromaddress));
        assertEquals("厦门高崎国际机场T3航站楼", text(details, R.id.tv_toaddress));
        // 8800 fen is shown as 88 and as 88元. Its monthly-billing payment type gives the pay
        // button's label.
        assertEquals("88", text(details, R.id.price));
        assertEquals("88元", text(details, R.id.tv1));
        assertEquals("公务月结", text(details, R.id.m_btnPay));
        assertEquals(lastMonth.substring(0, 16), text(details, R.id.tv_time));

        // a cancelled order drawn into the completed order's recycled row shows no status
        String cancelled = AppHost.backend.admin("dispatch", AppHost.json("uid", "10042", "order_time", lastMonth,
                "appoint_time", lastMonth)).get("order_id").getAsString();
        AppHost.backend.admin("cancel", AppHost.json("order_id", cancelled));
        history.findViewById(R.id.orderhistories_mTextView).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_time6).performClick();
        for (int i = 0; i < 20 && !"订单： 2".equals(text(history, R.id.orderNum)); i++) {
            AppHost.run(Duration.ofMillis(300));
        }
        Adapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        // Server order is not fixed, so c is the index of the cancelled order among the two rows.
        int c = cancelled.equals(((OfficialOrder) rows.getItem(0)).order_id) ? 0 : 1;
        // Renders the completed order first and passes that view as convertView for the cancelled
        // one. This recycling path must reset the status label to GONE.
        View row = rows.getView(c, rows.getView(1 - c, null, list), list);
        assertEquals(View.GONE, row.findViewById(R.id.tv_status).getVisibility());
    }
}
