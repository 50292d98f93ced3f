/*
 * Drives account and safety, reached from the homepage through settings. With a token tied to a
 * phone, the screen shows the number, offers password change and disables binding.
 * ModifyPwdActivity checks its input, requests an UPDATE_PWD code, sends account/sms/verify and,
 * once that is accepted, stores the renewed token that was also sent to replace/token. With a
 * token that has no phone, the password row is hidden. PhoneBoundActivity then requests a code,
 * checks its input, posts bindingMobile with the old token and stores the token it gets back.
 */
package com.hr.sxzx.myabout.v;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hr.sxzx.AppTestBase;
import com.hr.sxzx.R;
import com.hr.sxzx.backend.BackendStandIn;
import com.hr.sxzx.homepage.v.HomepageActivity;
import com.hr.sxzx.login.p.SaveUserLogin;
import com.hr.sxzx.login.v.ModifyPwdActivity;
import com.hr.sxzx.login.v.PhoneBoundActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account and safety (我的 → 设置 → 账户与安全), changing the password, binding a phone. */
public class AccountSafetyTest extends AppTestBase {

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Each screen is built from the intent the previous one started, because Robolectric does not
     * launch started activities by itself.
     */
    private static AccountSafetyActivity openFromMyTab() {
        HomepageActivity home = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        home.findViewById(R.id.ll_my_setting).performClick();
        MySettingActivity setting = Robolectric.buildActivity(MySettingActivity.class, next(home)).setup().get();
        setting.findViewById(R.id.next_account).performClick();
        return Robolectric.buildActivity(AccountSafetyActivity.class, next(setting)).setup().get();
    }

    @Test
    public void boundPhoneChangesPasswordWithSmsCodeAndKeepsTheNewToken() throws Exception {
        SaveUserLogin.getInstance().setToken("tok-13800138000");
        final AccountSafetyActivity safety = openFromMyTab();
        // The bound number comes from the backend, so the test waits for it; it decides whether
        // password change or binding is offered.
        waitFor(() -> texts(safety).contains("13800138000"));
        assertEquals(View.VISIBLE, safety.findViewById(R.id.rl_change_password).getVisibility());
        assertFalse(safety.findViewById(R.id.rl_bind_phone).isEnabled());

        safety.findViewById(R.id.rl_change_password).performClick();
        Intent toModify = next(safety);
        // The number travels as the mobile extra, so the password screen never asks for it.
        assertEquals("13800138000", toModify.getStringExtra("mobile"));
        final ModifyPwdActivity modify = Robolectric.buildActivity(ModifyPwdActivity.class, toModify).setup().get();

        type(modify, R.id.et_phone_code, "6688");
        // A five-character password fails first even though a code is filled; after the password
        // is fixed, a two-character code fails its own check.
        type(modify, R.id.et_phone_pwd, "12345");
        modify.findViewById(R.id.tv_done).performClick();
        assertEquals("请完善密码，密码长度应在6到20个字符之间", ShadowToast.getTextOfLatestToast());
        type(modify, R.id.et_phone_pwd, "newpass88");
        type(modify, R.id.et_phone_code, "66");
        modify.findViewById(R.id.tv_done).performClick();
        assertEquals("请完善验证码", ShadowToast.getTextOfLatestToast());

        final TextView getCode = modify.findViewById(R.id.get_sms_code);
        getCode.performClick();
        waitFor(() -> BackendStandIn.lastRequest("account/sms/code") != null);
        assertEquals("13800138000", BackendStandIn.lastRequest("account/sms/code").fields.get("mobile"));
        assertEquals("UPDATE_PWD", BackendStandIn.lastRequest("account/sms/code").fields.get("smsCodeType"));
        // After a code request the label turns into a countdown: digits followed by s.
        assertTrue(getCode.getText().toString().matches("\\d+s"));

        // a wrong code: the backend refuses, nothing changes
        type(modify, R.id.et_phone_code, "1234");
        modify.findViewById(R.id.tv_done).performClick();
        waitFor(() -> BackendStandIn.lastRequest("account/sms/verify") != null);
        waitFor(() -> true);
        assertEquals("tok-13800138000", SaveUserLogin.getInstance().getToken());
        assertFalse(modify.isFinishing());

        type(modify, R.id.et_phone_code, "6688");
        modify.findViewById(R.id.tv_done).performClick();
        // On success the stored token becomes tok-renewed, the same value sent as newToken to
        // replace/token.
        waitFor(() -> "tok-renewed".equals(SaveUserLogin.getInstance().getToken()));
        Map<String, String> verify = BackendStandIn.lastRequest("account/sms/verify").fields;
        assertEquals("newpass88", verify.get("pwd"));
        assertEquals("6688", verify.get("code"));
        assertEquals("tok-renewed", BackendStandIn.lastRequest("replace/token").fields.get("newToken"));
        assertTrue(modify.isFinishing());
    }

    @Test
    public void accountWithoutPhoneBindsOne() throws Exception {
        // The findBindingMobile reply for this token leads the screen to hide password change and
        // offer binding.
        SaveUserLogin.getInstance().setToken("tok-wx-only");
        final AccountSafetyActivity safety = openFromMyTab();
        waitFor(() -> BackendStandIn.lastRequest("findBindingMobile") != null);
        waitFor(() -> safety.findViewById(R.id.rl_change_password).getVisibility() == View.GONE);
        assertTrue(texts(safety).contains("绑定"));
        safety.findViewById(R.id.rl_bind_wx).performClick();
        // Binding WeChat on a device without it only shows a toast.
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());

        safety.findViewById(R.id.rl_bind_phone).performClick();
        final PhoneBoundActivity bound = Robolectric.buildActivity(PhoneBoundActivity.class, next(safety)).setup().get();
        assertTrue(texts(bound).contains("手机绑定"));
        bound.findViewById(R.id.get_sms_code).performClick();
        // The code button checks the phone field first and shows a toast when it is empty.
        assertEquals("请完善手机号", ShadowToast.getTextOfLatestToast());

        type(bound, R.id.et_phone_num, "13900139000");
        bound.findViewById(R.id.get_sms_code).performClick();
        waitFor(() -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        bound.findViewById(R.id.tv_done).performClick();
        // Done without a code is stopped with a toast before any bind request is sent.
        assertEquals("请完善验证码", ShadowToast.getTextOfLatestToast());

        type(bound, R.id.et_phone_code, "5566");
        type(bound, R.id.et_phone_pwd, "sxzx2024");
        bound.findViewById(R.id.tv_done).performClick();
        waitFor(() -> "tok-13900139000".equals(SaveUserLogin.getInstance().getToken()));
        // The bind request carries the old token and an smsNo; the token stored afterwards is the
        // new one.
        Map<String, String> sent = BackendStandIn.lastRequest("bindingMobile").fields;
        assertEquals("13900139000", sent.get("mobile"));
        assertEquals("sms-30512", sent.get("smsNo"));
        assertEquals("5566", sent.get("code"));
        assertEquals("sxzx2024", sent.get("pwd"));
        assertEquals("tok-wx-only", sent.get("token"));
        assertTrue(bound.isFinishing());
    }
}
