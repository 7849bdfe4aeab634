/*
 * Drives the login screen against the backend fake behind AppHost in two tests. The first logs a
 * driver in and checks the session keys the app stores, the push service it starts and what the
 * login screen loaded. It then logs out through the Mine confirmation dialog and checks that both
 * keys are emptied. The second enters bad input and checks each refusal toast, the SMS-code
 * countdown, a wrong code and an unauthorised phone. startedServices drains Robolectric's queue of
 * started services, so each call sees only services started since the previous one.
 */
package com.android.bbx.driver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.android.bbx.driver.AppHost;
import com.android.bbx.driver.services.NotifyService;
import com.android.bbxpc_gwc_driver.R;
import com.dranevo.androidapi.util.SharedPreUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Job 2, login: SMS code, login with phone + code, refusals, and logout from Mine. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    /**
     * The full path: login, stored session, push start, loaded data, then logout back to the login
     * screen.
     */
    @Test
    public void loginStoresSessionStartsPushAndLogoutReturnsToLogin() {
        AppHost host = new AppHost();
        Activity main = host.login("13800000003");
        assertTrue(main instanceof MainActivity);
        // The live token is read from the backend's own driver record, so the stored value must
        // match what the server issued.
        String token = AppHost.backend.admin("driver", AppHost.json("phone", "13800000003"))
                .get("access_token").getAsString();
        assertEquals("10003", SharedPreUtil.getStringValue(main, "open_uid_lbb", ""));
        assertEquals(token, SharedPreUtil.getStringValue(main, "access_token_lbb", ""));
        // A substring check against the space-separated class names that startedServices collects.
        assertTrue(startedServices().contains(NotifyService.class.getName()));
        // what loginSuccess started has answered: the company's service phone, the star (out of 100 on the wire)
        assertEquals("05925550200", SharedPreUtil.getStringValue(main, "tc_service_tel_lbb", ""));
        assertTrue(AppHost.texts(main).contains("[5.0]"));

        // Despite its id, this view opens the logout confirmation shown next.
        main.findViewById(R.id.mine_test_version).performClick();
        assertTrue(AppHost.texts(main).contains("是否退出当前账号"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // settle returns the activity in front once pending starts have run; logout must end on
        // LoginActivity.
        assertTrue(host.settle() instanceof LoginActivity);
        // Both checks use "" as the default, so they pass whether the key was removed or set to
        // empty.
        assertEquals("", SharedPreUtil.getStringValue(main, "open_uid_lbb", ""));
        assertEquals("", SharedPreUtil.getStringValue(main, "access_token_lbb", ""));
    }

    @Test
    public void badInputUnknownPhoneAndWrongCodeAreRefused() {
        AppHost host = new AppHost();
        // Marks the guide as already seen, so launch lands on the login screen rather than
        // GuidePageActivity.
        SharedPreUtil.putIntValue(AppHost.app(), "first_usring_lbb", 1);
        Activity login = host.launch();
        EditText phone = login.findViewById(R.id.et_usernum);
        EditText code = login.findViewById(R.id.et_userpwd);
        TextView getCode = login.findViewById(R.id.tv_code);

        // Seven digits is too short for a phone number, so the get-code button stays disabled and
        // login is refused by a toast.
        phone.setText("1380000");
        assertFalse(getCode.isEnabled());
        login.findViewById(R.id.login_tx_btn).performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        AppHost.run(Duration.ofMillis(100)); // ButterKnife takes one click per frame
        phone.setText("13800000002");
        // With a valid phone but an empty code, the refusal is about the 4-digit code instead.
        code.setText("");
        login.findViewById(R.id.login_tx_btn).performClick();
        assertEquals("请输入4位验证码", ShadowToast.getTextOfLatestToast());
        AppHost.run(Duration.ofMillis(100));

        getCode.performClick();
        // After 1.5 s the button shows a countdown ending in the seconds unit and stays disabled
        // while it runs.
        AppHost.run(Duration.ofMillis(1500));
        assertTrue(getCode.getText().toString().endsWith("秒"));
        assertFalse(getCode.isEnabled());
        String issued = AppHost.backend.admin("sms_code", AppHost.json("phone", "13800000002"))
                .get("code").getAsString();
        // Picks a code sure to differ from the issued one: "1111" if the server issued "0000",
        // otherwise "0000".
        code.setText(issued.equals("0000") ? "1111" : "0000");
        login.findViewById(R.id.login_tx_btn).performClick();
        AppHost.run(Duration.ofMillis(500));
        assertEquals("验证码错误，请重新输入", ShadowToast.getTextOfLatestToast());

        // A phone the backend does not know is refused with a dialog, whatever code is entered,
        // and no uid is stored.
        phone.setText("13900000009");
        code.setText("1234");
        login.findViewById(R.id.login_tx_btn).performClick();
        AppHost.run(Duration.ofMillis(500));
        assertTrue(AppHost.texts(login).contains("尚未被授权"));
        assertEquals("", SharedPreUtil.getStringValue(login, "open_uid_lbb", ""));
    }

    /**
     * Consumes every queued service intent and joins their class names, each followed by a space.
     */
    private static String startedServices() {
        StringBuilder sb = new StringBuilder();
        Intent i;
        while ((i = shadowOf(AppHost.app()).getNextStartedService()) != null) {
            sb.append(i.getComponent().getClassName()).append(' ');
        }
        return sb.toString();
    }
}
