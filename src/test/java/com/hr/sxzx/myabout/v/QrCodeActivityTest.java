/*
 * Covers three QR features: the user's own code page with its save and usage-tip popups, the
 * scanner screen, and the web login confirmation that a scanned login code leads to. Decoded codes
 * are fed straight to the scanner activity through its QRCodeView.Delegate callback. The activity
 * the scanner starts next is opened with MyTabSteps.follow or read from its shadow. Popups are
 * found through the application shadow's latest popup window after settle has run.
 */
package com.hr.sxzx.myabout.v;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.lanvetix.engine.base.BaseWebViewActivity;

import com.hr.sxzx.AppTestBase;
import com.hr.sxzx.R;
import com.hr.sxzx.backend.BackendStandIn;
import com.hr.sxzx.login.v.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.hr.sxzx.myabout.v.MyTabSteps.clickThrough;
import static com.hr.sxzx.myabout.v.MyTabSteps.open;
import static com.hr.sxzx.myabout.v.MyTabSteps.openMyTab;
import static com.hr.sxzx.myabout.v.MyTabSteps.settle;
import static com.hr.sxzx.myabout.v.MyTabSteps.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My QR code, the scanner (camera stand-in) and QR login. */
public class QrCodeActivityTest extends AppTestBase {

    /**
     * A web login code as the scanner receives it. Its code query parameter is what the login
     * request must carry.
     */
    private static final String LOGIN_CODE = "http://www.service.example/api/login/QrCodeLogin?code=abc123";

    @Test
    public void myQrCodeIsDrawnAndSaved() throws Exception {
        signIn();
        Activity qr = clickThrough(openMyTab(), R.id.rl_code);
        // The name shown on the code page comes from the signed-in account.
        assertTrue(texts(qr).containsAll(Arrays.asList("我的二维码", "张明远")));
        assertNotNull(((ImageView) qr.findViewById(R.id.sdv_image)).getDrawable());
        // The code image asset is requested with type 11.
        assertEquals("11", BackendStandIn.lastRequest("home/findAppImg").fields.get("type"));

        // A long press on the code opens the popup holding the save button.
        qr.findViewById(R.id.rl_image).performLongClick();
        savePopup().getContentView().findViewById(R.id.tv_save).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        qr.findViewById(R.id.tv_use_detail).performClick();
        PopupWindow tips = savePopup();
        // The web view is looked up as a group and its first child is read, so the loaded page is
        // checked on that child WebView.
        ViewGroup web = (ViewGroup) tips.getContentView().findViewById(R.id.web_view);
        // The usage-tip page is loaded with an agentId query of 1.
        assertEquals("http://www.qrcode-app.example/sxzx/src/QRUseTip/QRUseTip.html?agentId=1",
                shadowOf((WebView) web.getChildAt(0)).getLastLoadedUrl());
    }

    @Test
    public void scanAWebLoginCodeAndConfirm() throws Exception {
        signIn();
        Activity home = openMyTab();
        ((ViewPager) home.findViewById(R.id.view_pager)).setCurrentItem(0);
        Activity scan = clickThrough(home, R.id.iv_qr);
        assertTrue(texts(scan).contains("扫一扫"));
        // the camera stand-in decodes nothing: hand the scanner's delegate a code as a decoded frame would
        ((QRCodeView.Delegate) scan).onScanQRCodeSuccess(LOGIN_CODE);
        // A login code makes the scanner finish and start the QR login screen.
        assertTrue(scan.isFinishing());
        Activity login = MyTabSteps.follow(scan);
        assertTrue(texts(login).contains("扫描二维码登录"));
        login.findViewById(R.id.qr_login).performClick();
        waitFor(() -> login.isFinishing());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        BackendStandIn.Request sent = BackendStandIn.lastRequest("login/QrCodeLogin");
        // The login goes out as a GET carrying the code taken from the scanned text and the
        // signed-in user's token.
        assertEquals("GET", sent.method);
        assertEquals("abc123", sent.fields.get("code"));
        assertEquals("my-t1", sent.fields.get("token"));
    }

    @Test
    public void qrRules() throws Exception {
        // scanning needs a login
        Activity home = openMyTab();
        ((ViewPager) home.findViewById(R.id.view_pager)).setCurrentItem(0);
        // Without sign-in, tapping the scan icon only shows a toast and starts LoginActivity; no
        // scanner opens.
        home.findViewById(R.id.iv_qr).performClick();
        assertEquals("请先登录!", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // no code colour from the backend: nothing to save yet
        signIn();
        // A failed colour reply leaves the page without a code, so saving is refused.
        BackendStandIn.answer("/api_v2/account/QrCode/color", "{\"status\":\"fail\"}");
        Activity qr = open(new Intent(home, QrCodeActivity.class).putExtra("name", "张明远"));
        qr.findViewById(R.id.rl_image).performLongClick();
        savePopup().getContentView().findViewById(R.id.tv_save).performClick();
        assertEquals("您还未获取到二维码", ShadowToast.getTextOfLatestToast());

        // other codes: event check-in opens its page; a refused web login shows why
        Activity scan = open(new Intent(home, QrZXingActivity.class));
        ((QRCodeView.Delegate) scan).onScanQRCodeSuccess("http://www.service.example/stage/activityCheckIn?id=5");
        Intent page = shadowOf(scan).getNextStartedActivity();
        assertEquals(BaseWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("活动签到", page.getStringExtra("title"));
        // A refused login still closes the screen and shows the backend's message.
        BackendStandIn.answer("/api/login/QrCodeLogin", "{\"code\":1,\"message\":\"二维码已过期\"}");
        // The login screen takes the scanned text from its intent_type extra.
        Activity login = open(new Intent(home, QrLoginActivity.class).putExtra("intent_type", LOGIN_CODE));
        login.findViewById(R.id.qr_login).performClick();
        waitFor(() -> login.isFinishing());
        assertEquals("二维码已过期", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Settles first so a popup opened by the preceding click exists, then returns the latest one
     * and requires it to be showing.
     */
    private static PopupWindow savePopup() throws InterruptedException {
        settle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup;
    }
}
