/*
 * Covers phone login from start to end. The homepage message icon acts as a gate: without a login
 * it toasts and starts LoginActivity, which hands off to PhoneLoginActivity, and a successful
 * login stores a token that the 我的 tab then sends with its account request. Other tests check that
 * phone and password are validated before any request, that a refused login is shown, that an
 * expired-token reply redirects to login, and the remote-login notice. The tests share
 * SaveUserLogin state and read what BackendStandIn recorded as the latest request for a path.
 */
package com.hr.sxzx.login.v;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.widget.EditText;

import com.hr.sxzx.AppTestBase;
import com.hr.sxzx.R;
import com.hr.sxzx.backend.BackendStandIn;
import com.hr.sxzx.homepage.v.HomepageActivity;
import com.hr.sxzx.login.p.SaveUserLogin;
import com.hr.sxzx.message.v.MessageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Phone login, the login gate, the expired-token answer (999) and the remote-login notice. */
public class PhoneLoginActivityTest extends AppTestBase {

    /**
     * Pops the next intent the activity started, so each call consumes one; it returns null when
     * none is left.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void loginFromTheLoginGateKeepsTokenAndUser() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The permission and the device id let the login read an IMEI; the id set here comes back
        // as the imei field checked after the request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("868000012345678");

        final HomepageActivity home = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        // Waiting for the first account-info request lets the later request to that path be told
        // apart by its token.
        waitFor(() -> BackendStandIn.lastRequest("auth/account/info") != null);
        home.findViewById(R.id.iv_message).performClick();
        assertEquals("请先登录!", ShadowToast.getTextOfLatestToast());
        Intent toLogin = next(home);
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        login.findViewById(R.id.phone_login).performClick();
        Intent toPhone = next(login);
        assertEquals(PhoneLoginActivity.class.getName(), toPhone.getComponent().getClassName());
        // Choosing phone login also closes LoginActivity.
        assertTrue(login.isFinishing());

        PhoneLoginActivity phone = Robolectric.buildActivity(PhoneLoginActivity.class, toPhone).setup().get();
        assertTrue(texts(phone).contains("手机登录"));
        ((EditText) phone.findViewById(R.id.et_phone_num)).setText("13800138000");
        ((EditText) phone.findViewById(R.id.et_phone_pwd)).setText("sxzx2024");
        phone.findViewById(R.id.tv_done).performClick();
        waitFor(() -> SaveUserLogin.getInstance().isLogin());
        assertEquals("tok-13800138000", SaveUserLogin.getInstance().getToken());
        assertTrue(phone.isFinishing());
        Map<String, String> sent = BackendStandIn.lastRequest("/api/account/login").fields;
        assertEquals("13800138000", sent.get("mobile"));
        assertEquals("sxzx2024", sent.get("pwd"));
        // No token was set in this test, yet the login request still carries a token field, sent
        // empty.
        assertEquals("", sent.get("token"));
        assertEquals("868000012345678", sent.get("imei"));
        assertEquals("android", sent.get("client"));

        // the 我的 tab fetches the user with the new token and shows him
        waitFor(() -> texts(home).contains("王师兄"));
        // The account-info path is requested again after login, now with the new token, so the
        // token on the latest request shows the refresh used it.
        assertEquals("tok-13800138000", BackendStandIn.lastRequest("auth/account/info").fields.get("token"));
        assertTrue(texts(home).contains("创业导师"));
        // the gate now lets the user through
        home.findViewById(R.id.iv_message).performClick();
        // With a token stored, the same icon starts MessageActivity instead of toasting.
        assertEquals(MessageActivity.class.getName(), next(home).getComponent().getClassName());
    }

    @Test
    public void phoneAndPasswordAreCheckedAndTheBackendsRefusalShown() throws Exception {
        PhoneLoginActivity phone = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        EditText num = phone.findViewById(R.id.et_phone_num);
        EditText pwd = phone.findViewById(R.id.et_phone_pwd);

        phone.findViewById(R.id.tv_done).performClick();
        assertEquals("请完善手机号", ShadowToast.getTextOfLatestToast());
        // Ten digits, one short of a mobile number, gets the same toast as an empty field, even
        // with a valid password filled in.
        num.setText("1380013800");
        pwd.setText("sxzx2024");
        phone.findViewById(R.id.tv_done).performClick();
        assertEquals("请完善手机号", ShadowToast.getTextOfLatestToast());

        // Spaces are accepted: the later request check shows the number sent as 13800138000.
        num.setText("138 0013 8000");
        // Passwords of 0, 5 and 21 characters fall outside the 6 to 20 range that the toast names.
        for (String bad : new String[]{"", "12345", "123456789012345678901"}) {
            pwd.setText(bad);
            phone.findViewById(R.id.tv_done).performClick();
            assertEquals("请完善密码，密码长度应在6到20个字符之间", ShadowToast.getTextOfLatestToast());
        }
        // None of the refused taps reached the backend.
        assertEquals(null, BackendStandIn.lastRequest("account/login"));

        pwd.setText("wrong-pass");
        phone.findViewById(R.id.tv_done).performClick();
        // The refusal arrives later and is shown as a toast; no login is stored and the screen
        // stays open.
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13800138000", BackendStandIn.lastRequest("account/login").fields.get("mobile"));
        assertFalse(SaveUserLogin.getInstance().isLogin());
        assertFalse(phone.isFinishing());
    }

    @Test
    public void expiredTokenAnswerSendsTheUserToLoginInsteadOfTheScreen() throws Exception {
        // A stored token makes the homepage send it with its account-info request; the toast and
        // the started LoginActivity are the app's reaction to the reply.
        SaveUserLogin.getInstance().setToken("tok-expired");
        HomepageActivity home = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        waitFor(() -> "请先登录!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("tok-expired", BackendStandIn.lastRequest("auth/account/info").fields.get("token"));
        assertEquals(LoginActivity.class.getName(), next(home).getComponent().getClassName());
        // the 我的 tab's callback never ran: no user shown
        assertFalse(texts(home).contains("王师兄"));
    }

    @Test
    public void remoteLoginNoticeSendsTheUserToLogin() throws Exception {
        Robolectric.buildActivity(HomepageActivity.class).setup();
        Intent pushed = new Intent(RuntimeEnvironment.getApplication(), LoginRemoteActivity.class);
        // The notice shows whatever text arrives in the msg extra.
        pushed.putExtra("msg", "您的账号已在另一台设备登录");
        LoginRemoteActivity remote = Robolectric.buildActivity(LoginRemoteActivity.class, pushed).setup().get();
        assertTrue(texts(remote).contains("您的账号已在另一台设备登录"));
        // back does not leave the notice
        assertTrue(remote.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));

        remote.findViewById(R.id.ok).performClick();
        assertEquals("请先登录!", ShadowToast.getTextOfLatestToast());
        // OK shows the login prompt, starts LoginActivity and finishes the notice.
        assertEquals(LoginActivity.class.getName(), next(remote).getComponent().getClassName());
        assertTrue(remote.isFinishing());
    }
}
