/*
 * Tests the 我的 tab through MyTabSteps. Once signed in, the account-info request carries that
 * session's token, the user's name, title, phone and 代言人 label show, and each row opens its own
 * screen. The head passes the account id and the wallet passes the agent flag. Signed out, the
 * request sends an empty token and no user data shows. An answer with code 999 makes the tab toast
 * and start the login screen.
 */
package com.hr.sxzx.homepage.v;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.hr.sxzx.AppTestBase;
import com.hr.sxzx.R;
import com.hr.sxzx.backend.BackendStandIn;
import com.hr.sxzx.login.v.LoginActivity;
import com.hr.sxzx.myabout.v.MySettingActivity;
import com.hr.sxzx.myabout.v.PersonalDataActivity;
import com.hr.sxzx.myabout.v.QrCodeActivity;
import com.hr.sxzx.myabout.v.RepresentActivity;
import com.hr.sxzx.mydown.base.SxZxContainerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.hr.sxzx.myabout.v.MyTabSteps.openMyTab;
import static com.hr.sxzx.myabout.v.MyTabSteps.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 我的 tab. */
public class MyAboutFragmentTest extends AppTestBase {

    @Test
    public void myTabShowsTheUserAndItsRowsOpenTheirScreens() throws Exception {
        signIn();
        Activity home = openMyTab();
        assertEquals("my-t1", BackendStandIn.lastRequest("auth/account/info").fields.get("token"));
        List<String> shown = texts(home);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("张明远", "产品总监", "用户:13800001111", "我的代言人")));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_name_dy).getVisibility());

        // rows and screens are paired by index, so the two arrays must stay the same length and in
        // the same order.
        int[] rows = {R.id.rl_code, R.id.rl_personal_data, R.id.ll_my_golden, R.id.ll_my_setting, R.id.ll_my_load};
        Class<?>[] screens = {QrCodeActivity.class, PersonalDataActivity.class, RepresentActivity.class,
                MySettingActivity.class, SxZxContainerActivity.class};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(screens[i].getName(), next(home, rows[i]).getComponent().getClassName());
        }
        // The head row passes accId as the string "1001", not as an int.
        assertEquals("1001", next(home, R.id.iv_my_head).getStringExtra("accId"));
        assertEquals(1, next(home, R.id.ll_my_wallet).getIntExtra("agent", 0));
    }

    @Test
    public void loggedOutTabShowsNoUserAndAnExpiredTokenLeadsToLogin() throws Exception {
        Activity home = openMyTab();
        // Signed out, the token field is sent as an empty string rather than being left out.
        assertEquals("", BackendStandIn.lastRequest("auth/account/info").fields.get("token"));
        List<String> shown = texts(home);
        assertFalse(shown.toString(), shown.contains("我的代言人"));
        for (String text : shown) {
            assertFalse(text, text.startsWith("用户:"));
        }

        // Code 999 is the backend's expired-token answer, and it turns on the login redirect
        // checked below.
        BackendStandIn.answer("/api/auth/account/info", "{\"code\":999,\"message\":\"token失效\"}");
        home = openMyTab();
        assertEquals("请先登录!", ShadowToast.getTextOfLatestToast());
        Intent started = null;
        // Drains every started intent and keeps the final one the loop returns. If none was
        // started, started stays null and the next line throws.
        for (Intent i; (i = shadowOf(home).getNextStartedActivity()) != null; ) {
            started = i;
        }
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
    }

    /**
     * Uses a plain performClick without running the looper, unlike the shared click helper;
     * returns null if the click started nothing.
     */
    private static Intent next(Activity home, int rowId) {
        home.findViewById(rowId).performClick();
        return shadowOf(home).getNextStartedActivity();
    }
}
