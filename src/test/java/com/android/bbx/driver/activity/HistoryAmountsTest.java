/*
 * Checks the rules behind money totals on the order history screen and the time limit for
 * home-screen payment notices. A helper builds orders from JSON in fen through Gson. The history
 * activity's totals are then checked as yuan strings with one decimal.
 */
package com.android.bbx.driver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.bbx.driver.AppHost;
import com.android.bbx.driver.fragment.MainFragment;
import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.model.official.driver.returns.OfficialOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

/** The rules behind the history totals and the home screen's payment notices. */
@RunWith(RobolectricTestRunner.class)
public class HistoryAmountsTest {

    /**
     * Amounts are in fen. own_expense "1" marks a self-paid order, and payDetail may be null when
     * no payment has been recorded.
     */
    static OfficialOrder order(String ownExpense, long fen, String payDetail) {
        com.google.gson.JsonObject o = AppHost.json("own_expense", ownExpense, "actual_price", "" + fen,
                "price_detail", "{\"total\":" + fen + ",\"actual_price\":" + fen + "}", "pay_detail", payDetail);
        return new com.google.gson.Gson().fromJson(o, OfficialOrder.class);
    }

    @Test
    public void unpaidCountsWhatNeitherRiderNorMonthlyAccountCovered() {
        // Built only for its setup; the instance is not kept.
        new AppHost();
        MineOrdersActivity history = Robolectric.buildActivity(MineOrdersActivity.class).setup().get();
        String aa = "{\"gateway\":\"weixin\",\"aa_info\":{\"info\":[{\"price\":%d}]}}";
        // The total adds up every order: 3000 + 5000 + 5000 + 6000 = 19000 fen, shown as "190.0".
        assertEquals("190.0", history.GetMoney(Arrays.asList(order("1", 3000, null), order("0", 5000, "{\"gateway\":\"monthly\"}"),
                order("0", 5000, String.format(aa, 6000)), order("0", 6000, String.format(aa, 1000)))));
        // self-paid and monthly are covered, an overpaid share leaves nothing, a part share leaves the rest
        assertEquals("50.0", history.GetUnPayMoney(Arrays.asList(order("1", 3000, null), order("0", 5000, "{\"gateway\":\"monthly\"}"),
                order("0", 5000, String.format(aa, 6000)), order("0", 6000, String.format(aa, 1000)))));
        // no payment recorded yet: all of it is unpaid
        assertEquals("40.0", history.GetUnPayMoney(Arrays.asList(order("0", 4000, null))));
        // totals are in fen and keep them, to one decimal
        assertEquals("12.5", history.GetMoney(Arrays.asList(order("1", 1250, null))));
    }

    @Test
    public void paymentNoticesShowForADay() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long now = System.currentTimeMillis();
        // getTimed is false for the current time and for 23 hours back, but true for 25 hours
        // back, so the limit lies between the two. 3600_000L is one hour in milliseconds, and the
        // timestamps use the same pattern in the default time zone.
        assertFalse(MainFragment.getTimed(TimeUtil.getTime()));
        assertFalse(MainFragment.getTimed(f.format(new Date(now - 23 * 3600_000L))));
        assertTrue(MainFragment.getTimed(f.format(new Date(now - 25 * 3600_000L))));
    }
}
