package com.hr.sxzx.login.v;

import android.content.Intent;

import com.hr.sxzx.AppTestBase;
import com.hr.sxzx.R;
import com.hr.sxzx.backend.BackendStandIn;
import com.hr.sxzx.login.m.WeixinEvent;
import com.hr.sxzx.login.p.SaveUserLogin;
import com.hr.sxzx.wxapi.WXEntryActivity;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The login page (registered-user count) and WeChat login on a device without WeChat. */
public class LoginActivityTest extends AppTestBase {

    @Test
    public void showsRegisteredCountAndWeChatLoginReportsWeChatMissing() throws Exception {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor(() -> texts(login).contains("12638人已注册"));
        assertEquals("12638", SaveUserLogin.getInstance().getUserNum());

        login.findViewById(R.id.weixin_login).performClick();
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        assertNull(BackendStandIn.lastRequest("socialLogin"));
        assertFalse(SaveUserLogin.getInstance().isLogin());
        assertFalse(login.isFinishing());

        // no WeChat callback ever arrives: the callback page closes at once
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)).setup().get();
        assertTrue(entry.isFinishing());

        // a WeChat callback whose login the backend refuses signs nobody in, on either login page
        final PhoneLoginActivity phone = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        BackendStandIn.answer("/api/account/open/socialLogin", "{\"code\":1,\"message\":\"该微信账号已停用\"}");
        WeixinEvent callback = new WeixinEvent();
        callback.setUnionid("u1");
        EventBus.getDefault().post(callback);
        waitFor(() -> BackendStandIn.requests().stream().filter(r -> r.path.endsWith("socialLogin")).count() >= 2);
        long answered = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > answered);
        assertFalse(SaveUserLogin.getInstance().isLogin());
        assertFalse(login.isFinishing() || phone.isFinishing());
    }
}
