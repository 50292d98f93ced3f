/*
 * Opens a banner page with its url, title and image extras and taps the share icon in its title
 * bar. While logged out, the tap shows a login toast and starts LoginActivity. Once a token is
 * set, a page opened afresh shows the share dialog. Its cancel button closes it with no toast, and
 * choosing a friend share closes it with the toast that WeChat is not installed.
 */
package com.hr.sxzx.wxapi;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;

import com.hr.sxzx.AppTestBase;
import com.hr.sxzx.R;
import com.hr.sxzx.homepage.v.BannerH5Activity;
import com.hr.sxzx.login.p.SaveUserLogin;
import com.hr.sxzx.login.v.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sharing a page to WeChat (friend / moments) on a device without WeChat. */
public class ShareWXTest extends AppTestBase {

    private static BannerH5Activity openBanner() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BannerH5Activity.class);
        intent.putExtra("url", "http://www.share-host.example/sxzx/src/activity/spring.html");
        intent.putExtra("title", "春季游学报名");
        // The image extra is empty.
        intent.putExtra("img", "");
        return Robolectric.buildActivity(BannerH5Activity.class, intent).setup().get();
    }

    private static void tapShare(BannerH5Activity page) {
        // the title bar's right icon is the share icon
        ((ViewGroup) page.findViewById(R.id.common_title_view)).getChildAt(2).performClick();
    }

    @Test
    public void shareToFriendEndsInWeChatMissing() throws Exception {
        BannerH5Activity guest = openBanner();
        tapShare(guest);
        assertEquals("请先登录!", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        SaveUserLogin.getInstance().setToken("tok-13800138000");
        // A new page is opened once the token is set.
        BannerH5Activity page = openBanner();
        tapShare(page);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("微信好友", "朋友圈", "取消")));
        // Cleared so the null check below sees only toasts raised by cancel.
        ShadowToast.reset();
        dialog.findViewById(R.id.share_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());

        tapShare(page);
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.share_wx_friend).performClick();
        waitFor(() -> true);
        // Choosing friend sharing closes the dialog and gives the not-installed toast.
        assertFalse(dialog.isShowing());
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
    }
}
