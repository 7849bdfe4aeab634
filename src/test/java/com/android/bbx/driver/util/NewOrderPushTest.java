/*
 * Drives a logged-in OnlineDriver through the new-order flow against the backend and checks each
 * visible result: the order stored in OrderListManager, the dialog on screen, the spoken text and
 * the stored message. Each check waits on OnlineDriver.until before asserting. The static helpers
 * newOrderDialog, spokenContains and lastMessage turn these results into a value-or-null or a
 * boolean, and OrderWorkTest reuses them. Each test closes the driver in finally, so a failing
 * assertion still releases it.
 */
package com.android.bbx.driver.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.android.bbx.driver.AppHost;
import com.android.bbx.driver.OnlineDriver;
import com.android.bbx.driver.activity.HavedGotOrderActivity;
import com.android.bbx.driver.db.manager.OrderListManager;
import com.android.bbxpc_gwc_driver.R;
import com.dranevo.api.sdk.model.official.driver.returns.OfficialMessage;
import com.dranevo.api.sdk.model.official.driver.returns.OfficialOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 4, a new order by push: the backend dispatches, the app fetches order_info, stores the order and its
 * message, shows the new-order dialog and speaks; a button of the dialog checks the order (status 6).
 */
@RunWith(RobolectricTestRunner.class)
public class NewOrderPushTest {

    @Test
    public void onlinePushStoresShowsSpeaksAndDetailsButtonChecks() {
        OnlineDriver d = new OnlineDriver().login();
        try {
            d.closeOpenOrders();
            String id = OnlineDriver.dispatch();
            OrderListManager db = OrderListManager.getInstance(d.main);
            // Both conditions must hold in the same poll, so the later lookups of the order and
            // the dialog do not meet null.
            assertTrue(OnlineDriver.until(() -> db.getOrder(id) != null && newOrderDialog() != null));
            assertTrue(AppHost.texts(d.main).contains("厦门高崎国际机场T3航站楼"));
            assertTrue(OnlineDriver.until(() -> spokenContains("新订单")));
            OfficialMessage msg = lastMessage(db, "1101");
            assertNotNull(msg);
            // The stored text is passed as the assertion message, so a failure shows what was
            // actually saved.
            assertTrue(msg.msg_context, msg.msg_context.startsWith("收到1笔新订单："));

            newOrderDialog().findViewById(R.id.btn_confirm).performClick();
            // The backend status and the local row must both reach 6, so the click's effect is
            // seen on both sides.
            assertTrue(OnlineDriver.until(() -> OnlineDriver.status(id) == 6 && "6".equals(db.getOrder(id).order_status)));
            assertTrue(d.host.settle() instanceof HavedGotOrderActivity);
        } finally {
            d.close();
        }
    }

    @Test
    public void orderDispatchedWhileOfflineArrivesByThePullAndTheLeftButtonChecksToo() {
        OnlineDriver d = new OnlineDriver();
        // The order is dispatched before login, so it already exists when the driver comes online
        // and has to arrive by the pull instead of a live push.
        String id = OnlineDriver.dispatch();
        d.login();
        try {
            OrderListManager db = OrderListManager.getInstance(d.main);
            assertTrue(OnlineDriver.until(() -> newOrderDialog() != null && AppHost.texts(d.main).contains("新订单通知")));
            assertNotNull(lastMessage(db, "1101"));
            // btn_cencel is the dialog's other button; the test name says it checks the order as
            // btn_confirm does.
            newOrderDialog().findViewById(R.id.btn_cencel).performClick();
            assertTrue(OnlineDriver.until(() -> OnlineDriver.status(id) == 6));
            assertTrue(OnlineDriver.until(() -> "6".equals(db.getOrder(id).order_status)));
        } finally {
            d.close();
        }
    }

    static Dialog newOrderDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog counts, and only while it is showing and holds btn_confirm, which
        // separates the new-order dialog from other dialogs; otherwise null, so an until loop
        // keeps waiting.
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.btn_confirm) != null ? dialog : null;
    }

    static boolean spokenContains(String part) {
        // A substring match over everything spoken so far, so one prompt is found even among other
        // prompts.
        for (String s : OnlineDriver.spoken()) {
            if (s.contains(part)) {
                return true;
            }
        }
        return false;
    }

    static OfficialMessage lastMessage(OrderListManager db, String type) {
        OfficialMessage last = null;
        // Each match overwrites last, so the final message of that type in getOfficialMessages
        // order wins; with no match the result is null.
        for (OfficialMessage m : db.getOfficialMessages()) {
            if (type.equals(m.msg_type)) {
                last = m;
            }
        }
        return last;
    }
}
