/*
 * Drives two web screens through the platform WebView that sits inside the X5 view.
 * platformWebView digs that view out, and userFollows hands a link to the installed WebViewClient
 * as if the user had tapped it. On the banner page, while signed out, links and the title bar's
 * share button lead to login. Once signed in, an http link opens the create-room screen with
 * roomType "2", a tel: link shows a dial dialog, and share shows ShareWXDialog. The base web
 * screen loads its url, shows the title the page reports, dials tel: links directly, and uses back
 * for history before finishing.
 */
package com.hr.sxzx.homepage.v;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseWebViewActivity;

import com.hr.sxzx.AppTestBase;
import com.hr.sxzx.R;
import com.hr.sxzx.login.p.SaveUserLogin;
import com.hr.sxzx.login.v.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import static com.hr.sxzx.homepage.v.HomepageFragmentTest.click;
import static com.hr.sxzx.homepage.v.HomepageFragmentTest.waitForText;
import static com.hr.sxzx.homepage.v.HomepageFragmentTest.nextScreen;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class BannerH5ActivityTest extends AppTestBase {

    /** the platform WebView the X5 WebView hands on to */
    static WebView platformWebView(Activity activity) {
        // Assumes web_view is a ViewGroup whose first child is the WebView; any other layout makes
        // the cast throw.
        return (WebView) ((ViewGroup) activity.findViewById(R.id.web_view)).getChildAt(0);
    }

    static boolean userFollows(WebView web, String link) {
        // True means the client handled the link itself; false means the WebView should load it in
        // place.
        return shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link);
    }

    @Test
    public void bannerPageLinksAndShareFollowTheLoginGate() throws Exception {
        Intent intent = new Intent().putExtra("url", "http://www.service.example/h5/join.html").putExtra("title", "入驻企业学院");
        Activity page = Robolectric.buildActivity(BannerH5Activity.class, intent).setup().get();
        // The login gate reads the top running task, so this page has to be listed first.
        HomepageFragmentTest.onTop(page);
        WebView web = platformWebView(page);
        ViewGroup title = (ViewGroup) page.findViewById(R.id.common_title_view);

        // While signed out, even an outside link is handled by the page: it shows the login toast
        // and starts LoginActivity.
        assertTrue(userFollows(web, "http://www.baidu.com/"));
        assertEquals("请先登录!", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), nextScreen(page));
        // The title bar's third child is the share button; while signed out it also routes to
        // login.
        click(title.getChildAt(2));
        assertEquals(LoginActivity.class.getName(), nextScreen(page));

        SaveUserLogin.getInstance().setToken("t1");
        // The same link after sign-in opens the create-room screen instead of the login screen.
        userFollows(web, "http://www.baidu.com/");
        Intent create = shadowOf(page).getNextStartedActivity();
        assertEquals(CreateRoomActivity.class.getName(), create.getComponent().getClassName());
        assertEquals("2", create.getStringExtra("roomType"));

        userFollows(web, "tel:4008001234");
        // The dial dialog shows the bare number, without the tel: prefix.
        assertEquals("4008001234", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
        click(title.getChildAt(2));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().getClass().getName().contains("ShareWXDialog"));
        assertFalse(userFollows(web, "http://www.service.example/h5/join-step2.html")); // other links load in the page
    }

    @Test
    public void webViewScreenLoadsItsUrlDialsAndGoesBack() throws Exception {
        Intent intent = new Intent().putExtra("url", "http://www.service.example/h5/doc.html").putExtra("title", "文档");
        Activity screen = Robolectric.buildActivity(BaseWebViewActivity.class, intent).setup().get();
        WebView web = platformWebView(screen);
        ShadowWebView shadow = shadowOf(web);
        assertEquals("http://www.service.example/h5/doc.html", shadow.getLastLoadedUrl());
        // Simulates the page reporting its title; the screen copies it into its title bar.
        shadow.getWebChromeClient().onReceivedTitle(web, "使用说明");
        waitForText(screen, "使用说明");

        // Unlike the banner page, this screen starts ACTION_DIAL right away, with no dialog.
        assertTrue(userFollows(web, "tel:4008001234"));
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());
        assertFalse(userFollows(web, "http://www.service.example/h5/next.html"));

        // The title bar's first child is back. With history available it calls goBack once and
        // keeps the screen; without history the same click finishes the screen.
        shadow.setCanGoBack(true);
        ViewGroup title = (ViewGroup) screen.findViewById(R.id.common_title_view);
        click(title.getChildAt(0));
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(screen.isFinishing());
        shadow.setCanGoBack(false);
        click(title.getChildAt(0));
        assertTrue(screen.isFinishing());
    }
}
