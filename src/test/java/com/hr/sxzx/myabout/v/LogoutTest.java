package com.hr.sxzx.myabout.v;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.hr.sxzx.AppTestBase;
import com.hr.sxzx.R;
import com.hr.sxzx.backend.BackendStandIn;
import com.hr.sxzx.homepage.p.MsgCountEvent;
import com.hr.sxzx.homepage.v.HomepageActivity;
import com.hr.sxzx.login.p.SaveUserLogin;
import com.hr.sxzx.login.v.LoginActivity;
import com.hr.sxzx.message.v.MessageActivity;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log out from the settings; the token is gone and the tabs show the logged-out state. */
public class LogoutTest extends AppTestBase {

    /**
     * Counts MsgCountEvent posts while this test is registered on EventBus.
     */
    private int countsAnswered;

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** One for each unread-count answer (MsgSaveData posts it). */
    public void onEventMainThread(MsgCountEvent event) {
        countsAnswered++;
    }

    @Test
    public void logoutClearsTokenAndTheTabs() throws Exception {
        SaveUserLogin.getInstance().setToken("tok-13800138000");
        // Registered before the home screen starts so its first count answer is counted too.
        EventBus.getDefault().register(this);
        final HomepageActivity home = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        final View badge = home.findViewById(R.id.tv_message);
        // the message centre counts the unread messages; the home tab shows their sum
        home.findViewById(R.id.iv_message).performClick();
        Robolectric.buildActivity(MessageActivity.class, next(home)).setup();
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        assertTrue(texts(badge).contains("4"));
        // the launcher and the message centre each asked for the count: both answers are in before the logout
        waitFor(() -> countsAnswered == 2);
        // Only the two answers before the logout are counted.
        EventBus.getDefault().unregister(this);

        home.findViewById(R.id.ll_my_setting).performClick();
        MySettingActivity setting = Robolectric.buildActivity(MySettingActivity.class, next(home)).setup().get();
        setting.findViewById(R.id.tv_log_out).performClick();
        // Logout first asks in a dialog; nothing is sent until tv_confirm.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("是否确认退出账户?"));
        confirm.findViewById(R.id.tv_confirm).performClick();

        waitFor(() -> !SaveUserLogin.getInstance().isLogin());
        // The logout request carries the token being dropped.
        assertEquals("tok-13800138000", BackendStandIn.lastRequest("account/auth/logout").fields.get("token"));
        assertEquals("请先登录!", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), next(setting).getComponent().getClassName());
        assertTrue(setting.isFinishing());
        // The unread badge is hidden once logged out.
        assertEquals(View.GONE, badge.getVisibility());
        // the gate is closed again
        home.findViewById(R.id.iv_message).performClick();
        assertEquals(LoginActivity.class.getName(), next(home).getComponent().getClassName());
    }
}
