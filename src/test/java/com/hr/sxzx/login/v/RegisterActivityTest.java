/*
 * Walks through registration from the login screen. The licence page loads its page into a WebView
 * placed in a container. A valid phone number sends sms/reg and starts a seconds countdown on the
 * code button. A complete form posts account/add and moves on to phone login. The second test
 * fills the form one field at a time to check each validation toast in order, checks that the code
 * button validates the number without sending anything, and that a registration the backend
 * refuses keeps the screen open.
 */
package com.hr.sxzx.login.v;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.hr.sxzx.AppTestBase;
import com.hr.sxzx.R;
import com.hr.sxzx.backend.BackendStandIn;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register with an SMS code and its countdown; the user licence. */
public class RegisterActivityTest extends AppTestBase {

    /**
     * Consumes the next intent the activity started, or returns null if there is none.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void registerWithSmsCodeThenPhoneLogin() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_user_login).performClick();
        final RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, next(login)).setup().get();

        register.findViewById(R.id.tv_license).performClick();
        UserLicenseActivity license = Robolectric.buildActivity(UserLicenseActivity.class, next(register)).setup().get();
        assertTrue(texts(license).contains("用户许可协议"));
        // The WebView is the first child of the web_view container, so the shadow of child 0
        // reports the loaded URL.
        ViewGroup web = license.findViewById(R.id.web_view);
        assertEquals("http://www.license-site.example/app/src/protocol/protocol.html",
                shadowOf((android.webkit.WebView) web.getChildAt(0)).getLastLoadedUrl());

        // The number is typed with spaces and sent as 13900139000 both to sms/reg and as
        // memberName and accName to account/add.
        type(register, R.id.edt_signup_phone, "139 0013 9000");
        final Button getCode = register.findViewById(R.id.btn_get_code);
        getCode.performClick();
        // The label reads 59秒 after the tap and later 58秒, and the button stays disabled while it
        // counts down.
        waitFor(() -> "59秒".equals(getCode.getText().toString()));
        assertFalse(getCode.isEnabled());
        assertEquals("13900139000", BackendStandIn.lastRequest("sms/reg").fields.get("mobile"));
        waitFor(() -> "58秒".equals(getCode.getText().toString()));

        type(register, R.id.edt_signup_code, "4821");
        type(register, R.id.edt_signup_psw, "sxzx2024");
        type(register, R.id.edt_signup_psw1, "sxzx2024");
        register.findViewById(R.id.phone_login).performClick();
        waitFor(() -> "注册成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, String> sent = BackendStandIn.lastRequest("account/add").fields;
        assertEquals("13900139000", sent.get("memberName"));
        assertEquals("13900139000", sent.get("accName"));
        assertEquals("sms-20481", sent.get("smsNo"));
        assertEquals("4821", sent.get("code"));
        assertEquals("sxzx2024", sent.get("pwd"));
        // After success the user goes on to phone login and the register screen closes.
        assertEquals(PhoneLoginActivity.class.getName(), next(register).getComponent().getClassName());
        assertTrue(register.isFinishing());
    }

    @Test
    public void eachMissingOrWrongInputIsRefused() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Each row types one more field and expects the toast for the next missing or wrong one.
        // Fields keep the text typed earlier, so the rows only work in this order.
        String[][] steps = {
                // field to type, text, toast after tapping 注册
                {null, null, "请输入手机号码"},
                {"phone", "1390013900", "抱歉,请输入正确的手机号码"},
                {"phone", "13900139000", "请输入验证码"},
                {"code", "4821", "请输入密码"},
                {"psw", "sxzx2024", "请输入确认密码"},
                {"psw1", "sxzx2025", "两次密码不一样"},
        };
        for (String[] step : steps) {
            if (step[0] != null) {
                // Maps the row's field name to its EditText id; any name other than phone, code or
                // psw falls through to psw1.
                int id = step[0].equals("phone") ? R.id.edt_signup_phone : step[0].equals("code")
                        ? R.id.edt_signup_code : step[0].equals("psw") ? R.id.edt_signup_psw : R.id.edt_signup_psw1;
                type(register, id, step[1]);
            }
            register.findViewById(R.id.phone_login).performClick();
            assertEquals(step[2], ShadowToast.getTextOfLatestToast());
        }

        // the SMS code needs a right phone number too
        type(register, R.id.edt_signup_phone, "");
        register.findViewById(R.id.btn_get_code).performClick();
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        // Eleven digits that start with 2 are refused, while 13900139000 passed above, so the
        // check covers the number's form and not only its length.
        type(register, R.id.edt_signup_phone, "23900139000");
        register.findViewById(R.id.btn_get_code).performClick();
        assertEquals("抱歉,请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        // No request has been sent at all so far, including none from building the screen.
        assertEquals(0, BackendStandIn.requests().size());

        // a code the backend refuses creates no account: the user stays to correct it
        BackendStandIn.answer("/api/account/add", "{\"code\":1,\"message\":\"验证码错误\",\"obj\":null}");
        type(register, R.id.edt_signup_phone, "13900139000");
        // Making the confirmation match the password leaves the backend's answer as the only
        // reason left to refuse.
        type(register, R.id.edt_signup_psw1, "sxzx2024");
        register.findViewById(R.id.phone_login).performClick();
        waitFor(() -> "注册失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(register.isFinishing());
    }
}
