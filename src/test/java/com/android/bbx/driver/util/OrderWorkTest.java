/*
 * Works orders from the dispatched-orders list end to end. Each test opens the list through
 * openList and acts on rows found by row. Dialog buttons are confirmed with ok, and bill buttons
 * are pressed with tap so each press gets its own frame. After each step the test waits until the
 * backend status (OnlineDriver.status and order) and the local OrderListManager row agree. kv
 * reads the per-order state the app writes into the driver's kv object. The offline variant drives
 * the order and the payment before login, so both have to come in with the pull.
 */
package com.android.bbx.driver.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.bbx.driver.AppHost;
import com.android.bbx.driver.OnlineDriver;
import com.android.bbx.driver.activity.HavedGotOrderActivity;
import com.android.bbx.driver.activity.HavedGotOrderActivityTest;
import com.android.bbx.driver.activity.OffCarPayMoneyActivity;
import com.android.bbx.driver.db.manager.OrderListManager;
import com.android.bbxpc_gwc_driver.R;
import com.dranevo.api.sdk.model.official.driver.returns.OfficialMessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 6, order work from the dispatched orders list: arrive, on car (price sync, kv state, fare meter), off car
 * through the bill (fees, round trip, price from the server), the payment push; cash for a self-paid order;
 * redispatch and its refusal; cancel and redispatch pushes.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderWorkTest {

    @Test
    public void arriveOnCarOffCarThroughTheBillThenPaymentPush() {
        OnlineDriver d = new OnlineDriver().login();
        try {
            d.closeOpenOrders();
            // An appoint_time in the past keeps this order's time fixed, so its position in the
            // list is known.
            String id = OnlineDriver.dispatch("appoint_time", "2001-01-01 08:00:00");
            OrderListManager db = OrderListManager.getInstance(d.main);
            HavedGotOrderActivity list = openList(d, db, id);

            row(list).findViewById(R.id.tv_passanger_arrive).performClick();
            ok();
            // The arrive tap plus confirmation moves the order to 5 on both the backend and the
            // local row.
            assertTrue(OnlineDriver.until(() -> OnlineDriver.status(id) == 5 && "5".equals(db.getOrder(id).order_status)));
            assertTrue(OnlineDriver.until(() -> NewOrderPushTest.spokenContains("已到达上车地点")));

            row(list).findViewById(R.id.tv_passanger_oncar).performClick();
            ok();
            assertTrue(OnlineDriver.until(() -> OnlineDriver.status(id) == 4 && "4".equals(db.getOrder(id).order_status)));
            // The on-car step must have written a kv entry with start_time for this order.
            assertTrue(OnlineDriver.until(() -> kv(id) != null && kv(id).has("start_time")));
            assertTrue(AppHost.backend.admin("order", AppHost.json("order_id", id)).getAsJsonArray("synced_prices").size() > 0);
            // The on-car step also sets MileTaskUtil's order id to this order.
            assertEquals(id, MileTaskUtil.order_id);

            row(list).findViewById(R.id.tv_passanger_offcar).performClick();
            OffCarPayMoneyActivity bill = (OffCarPayMoneyActivity) d.host.settle();
            tap(bill.findViewById(R.id.add1));
            tap(bill.findViewById(R.id.add1));
            ((EditText) bill.findViewById(R.id.data5)).setText("3");
            tap(bill.findViewById(R.id.m_btnRoundTrip));
            // The round-trip toggle must reach the server before confirming, so the backend's
            // round_trip reads "1".
            assertTrue(OnlineDriver.until(() -> "1".equals(OnlineDriver.order(id).get("round_trip").getAsString())));
            tap(bill.findViewById(R.id.btnConfirm));
            assertTrue(OnlineDriver.until(() -> OnlineDriver.status(id) == 10 && "10".equals(db.getOrder(id).order_status)));
            JsonObject price = JsonParser.parseString(OnlineDriver.order(id).get("price_detail").getAsString()).getAsJsonObject();
            // The fees typed into the bill come back in price_detail as 200 and 300.
            assertEquals(200, price.get("highwey_fee").getAsInt());
            assertEquals(300, price.get("park_fee").getAsInt());
            // base fare of the tariff (10 yuan) plus the fees
            assertTrue(price.get("total").getAsInt() >= 1500);
            // Confirming the bill closes the bill screen.
            assertTrue(bill.isFinishing());

            AppHost.backend.admin("pay", AppHost.json("order_id", id, "gateway", "weixin"));
            assertTrue(OnlineDriver.until(() -> db.getOrder(id) == null));
            // Converts the total from fen to yuan text for the message check, for example 1500
            // becomes "15.00元".
            String yuan = String.format("%.2f元", price.get("total").getAsInt() / 100.0);
            OfficialMessage paid = NewOrderPushTest.lastMessage(db, "1181");
            assertTrue(paid.msg_context, paid.msg_context.contains("金额共" + yuan));
            // The spoken prompt must carry the same amount as the stored 1181 message.
            assertTrue(OnlineDriver.until(() -> NewOrderPushTest.spokenContains("金额共" + yuan + "，该乘客已微信支付")));
        } finally {
            d.close();
        }
    }

    @Test
    public void selfPaidOrderOffCarIsPaidInCashAndLeavesTheList() {
        OnlineDriver d = new OnlineDriver().login();
        try {
            d.closeOpenOrders();
            // own_expense and order_origin set to "1" make this the self-paid case, which ends
            // with the cash button instead of a push payment.
            String id = OnlineDriver.dispatch("own_expense", "1", "order_origin", "1");
            OrderListManager db = OrderListManager.getInstance(d.main);
            HavedGotOrderActivity list = openList(d, db, id);
            // driven to "off car" by the backend's own calls; the list's refresh brings the state in
            for (String call : new String[] {"order/arrive", "order/oncar", "order/offcar"}) {
                OnlineDriver.post(call, "{\"order_id\":\"" + id + "\",\"price_detail\":{\"total\":2350,\"actual_price\":2350}}");
            }
            // Pulls to refresh by hand, so the list fetches the state the backend calls set.
            list.onRefresh((com.example.mylistview.pullListView.PullToRefreshLayout) list.findViewById(R.id.pullToRefreshLayout));
            assertTrue(OnlineDriver.until(() -> db.getOrder(id) != null && "10".equals(db.getOrder(id).order_status)));
            // Gives the list a second to redraw its rows before reading the row's views.
            AppHost.run(java.time.Duration.ofSeconds(1));
            assertEquals(View.VISIBLE, row(list).findViewById(R.id.tv_pay).getVisibility());
            // the amount due keeps its fen
            assertEquals("23.5", ((TextView) row(list).findViewById(R.id.payMoney)).getText().toString());
            row(list).findViewById(R.id.tv_pay).performClick();
            ok();
            // Cash payment moves the backend to 100 and removes the local row.
            assertTrue(OnlineDriver.until(() -> OnlineDriver.status(id) == 100 && db.getOrder(id) == null));
            assertTrue(OnlineDriver.until(() -> HavedGotOrderActivityTest.shown(list).isEmpty()));
            assertTrue(OnlineDriver.until(() -> NewOrderPushTest.spokenContains("线下收款成功")));
        } finally {
            d.close();
        }
    }

    @Test
    public void redispatchRefusedRestoresTheStatusAcceptedLeavesTheListAndCancelAndRedispatchPushesRemoveOrders() {
        OnlineDriver d = new OnlineDriver().login();
        try {
            d.closeOpenOrders();
            OrderListManager db = OrderListManager.getInstance(d.main);
            String b = OnlineDriver.dispatch("appoint_time", "2001-01-01 01:00:00");
            assertTrue(OnlineDriver.until(() -> db.getOrder(b) != null && NewOrderPushTest.newOrderDialog() != null));
            NewOrderPushTest.newOrderDialog().findViewById(R.id.btn_cencel).performClick();
            assertTrue(OnlineDriver.until(() -> "6".equals(db.getOrder(b).order_status)));
            String c = OnlineDriver.dispatch("appoint_time", "2001-01-01 02:00:00");
            String e = OnlineDriver.dispatch("appoint_time", "2001-01-01 03:00:00");
            String f = OnlineDriver.dispatch("appoint_time", "2001-01-01 04:00:00");
            // The list is opened once f, the last dispatched order, is stored, so all four orders
            // are in place.
            HavedGotOrderActivity list = openList(d, db, f);
            // the driver arrived at b on another device: the backend refuses b's redispatch
            OnlineDriver.post("order/arrive", "{\"order_id\":\"" + b + "\"}");
            row(list).findViewById(R.id.tv_change_order).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_reason2).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
            // After the refusal, b's local status must still be 6, as it was before the redispatch
            // was tried.
            assertTrue(OnlineDriver.until(() -> "6".equals(db.getOrder(b).order_status)));
            AppHost.run(java.time.Duration.ofSeconds(1));
            assertEquals(b, HavedGotOrderActivityTest.shown(list).get(0));

            // Picks the row after the first, skipping header views, to redispatch a different
            // order from the one just refused.
            View second = ((ListView) list.findViewById(R.id.MyListView)).getChildAt(
                    ((ListView) list.findViewById(R.id.MyListView)).getHeaderViewsCount() + 1);
            second.findViewById(R.id.tv_change_order).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_reason3).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
            // The tv_reason3 choice must reach the backend as status 21 and reason_type "13".
            assertTrue(OnlineDriver.until(() -> OnlineDriver.status(c) == 21 && "21".equals(db.getOrder(c).order_status)));
            assertEquals("13", OnlineDriver.order(c).get("reason_type").getAsString());
            // Once the redispatch is accepted, the order leaves the drawn list.
            assertTrue(OnlineDriver.until(() -> !HavedGotOrderActivityTest.shown(list).contains(c)));

            // A backend cancel of e must reach the app and remove e from both the local store and
            // the list, and leave a 1102 message.
            AppHost.backend.admin("cancel", AppHost.json("order_id", e));
            assertTrue(OnlineDriver.until(() -> db.getOrder(e) == null && !HavedGotOrderActivityTest.shown(list).contains(e)));
            assertTrue(NewOrderPushTest.lastMessage(db, "1102").msg_context.startsWith("乘客已取消订单"));
            // A backend redispatch of f likewise removes f and leaves a 1103 message.
            AppHost.backend.admin("redispatch", AppHost.json("order_id", f));
            assertTrue(OnlineDriver.until(() -> db.getOrder(f) == null && !HavedGotOrderActivityTest.shown(list).contains(f)));
            assertTrue(NewOrderPushTest.lastMessage(db, "1103").msg_context.startsWith("您已改派订单"));
        } finally {
            d.close();
        }
    }

    @Test
    public void arriveFromTheMapScreensPanel() {
        OnlineDriver d = new OnlineDriver().login();
        try {
            d.closeOpenOrders();
            String id = OnlineDriver.dispatch();
            OrderListManager db = OrderListManager.getInstance(d.main);
            HavedGotOrderActivity list = openList(d, db, id);
            // top_right opens the map screen, where the arrive button must give the same result as
            // the list's arrive.
            list.findViewById(R.id.top_right).performClick();
            Activity map = d.host.settle();
            assertTrue(map instanceof com.android.bbx.driver.activity.MapListOrderActivity);
            tap(map.findViewById(R.id.m_btnArriver));
            ok();
            assertTrue(OnlineDriver.until(() -> OnlineDriver.status(id) == 5 && "5".equals(db.getOrder(id).order_status)));
        } finally {
            d.close();
        }
    }

    @Test
    public void paymentPushedWhileOfflineComesWithThePullAndKeepsItsFen() {
        // The whole order life, up to payment, happens before login, so the payment message can
        // only arrive with the pull after login.
        OnlineDriver d = new OnlineDriver();
        String id = OnlineDriver.dispatch();
        for (String call : new String[] {"order/arrive", "order/oncar", "order/offcar"}) {
            OnlineDriver.post(call, "{\"order_id\":\"" + id + "\",\"price_detail\":{\"total\":1250}}");
        }
        AppHost.backend.admin("pay", AppHost.json("order_id", id, "gateway", "alipay"));
        d.login();
        try {
            OrderListManager db = OrderListManager.getInstance(d.main);
            assertTrue(OnlineDriver.until(() -> NewOrderPushTest.lastMessage(db, "1181") != null));
            // The 1250 fen total shows as 12.50 yuan, two decimal places, with no rounding to
            // whole yuan.
            assertTrue(NewOrderPushTest.lastMessage(db, "1181").msg_context.contains("金额共12.50元，该乘客已【支付宝支付】"));
            assertTrue(OnlineDriver.until(() -> NewOrderPushTest.spokenContains("金额共12.50元，该乘客已支付宝支付。")));
        } finally {
            d.close();
        }
    }

    static HavedGotOrderActivity openList(OnlineDriver d, OrderListManager db, String id) {
        // The order must be stored before the list can show it.
        assertTrue(OnlineDriver.until(() -> db.getOrder(id) != null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog still on top, such as the new-order dialog, would cover the main screen, so it
        // is dismissed before clicking btn_havedgotorder.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        d.main.findViewById(R.id.btn_havedgotorder).performClick();
        // settle returns the screen that opened last, which the cast expects to be the list.
        return (HavedGotOrderActivity) d.host.settle();
    }

    /** The first row of the list, as drawn. */
    static View row(Activity list) {
        // Runs the looper for 100 ms first, so the list has drawn its rows before the child is
        // read.
        AppHost.run(java.time.Duration.ofMillis(100));
        ListView view = list.findViewById(R.id.MyListView);
        // Child views count header views first, so the first data row is at the index equal to the
        // header count.
        return view.getChildAt(view.getHeaderViewsCount());
    }

    /** A tap, then the frame after it (the bill's buttons ignore a second tap within the same frame). */
    static void tap(View v) {
        v.performClick();
        AppHost.run(java.time.Duration.ofMillis(100));
    }

    /** Confirms the dialog on top. */
    static void ok() {
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOK).performClick();
    }

    static JsonObject kv(String id) {
        // Each order's state lives in the driver's kv object under "10001_" plus the order id, and
        // the value is a JSON string.
        JsonObject kv = OnlineDriver.driver().getAsJsonObject("kv");
        String field = "10001_" + id;
        // Returns null when there is no entry yet, so an until loop can keep polling.
        return kv.has(field) ? JsonParser.parseString(kv.get(field).getAsString()).getAsJsonObject() : null;
    }
}
