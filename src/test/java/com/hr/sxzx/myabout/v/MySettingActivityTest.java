/*
 * Checks the settings screen reached from the 我的 tab: its rows, the about page, the help page's
 * dial intent and the app-market rating intent. A second test makes started activities resolve
 * against installed apps. Because no app handles the WeChat, QQ and market intents, the screens
 * fall back to toasts, and the WeChat row still copies the account name to the clipboard.
 */
package com.hr.sxzx.myabout.v;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.hr.sxzx.AppTestBase;
import com.hr.sxzx.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.hr.sxzx.myabout.v.MyTabSteps.clickThrough;
import static com.hr.sxzx.myabout.v.MyTabSteps.openMyTab;
import static com.hr.sxzx.myabout.v.MyTabSteps.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings, help and about. */
public class MySettingActivityTest extends AppTestBase {

    @Test
    public void settingsOpenHelpAndAbout() throws Exception {
        signIn();
        Activity settings = clickThrough(openMyTab(), R.id.ll_my_setting);
        assertTrue(texts(settings).containsAll(Arrays.asList("设置", "帮助与反馈", "关于师兄在线", "账户与安全", "给我们评分", "退出登录")));

        Activity about = next(settings, R.id.next_about);
        assertTrue(texts(about).containsAll(Arrays.asList("关于师兄在线", "V 1.0")));

        Activity help = next(settings, R.id.next_help);
        help.findViewById(R.id.help_sxzx_phone).performClick();
        Intent dial = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
        assertEquals("tel:4000000000", dial.getDataString());

        settings.findViewById(R.id.next_grade).performClick();
        assertEquals("market://details?id=com.hr.sxzx", shadowOf(settings).getNextStartedActivity().getDataString());
    }

    @Test
    public void helpWithoutWeChatQqOrAnAppMarket() throws Exception {
        // With checkActivities on, startActivity throws when no installed activity matches the
        // intent, which is the case these toasts handle.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Activity help = MyTabSteps.open(new Intent(RuntimeEnvironment.getApplication(), HelpActivity.class));
        help.findViewById(R.id.help_sxzx_weixin).performClick();
        ClipboardManager clip = (ClipboardManager) help.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("师兄在线", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        help.findViewById(R.id.help_sxzx_qq).performClick();
        assertEquals("您还没有安装QQ", ShadowToast.getTextOfLatestToast());

        Activity settings = MyTabSteps.open(new Intent(help, MySettingActivity.class));
        settings.findViewById(R.id.next_grade).performClick();
        assertEquals("抱歉，你没有安装应用市场", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Clicks a settings row and builds the screen it started; it fails with an AssertionError if
     * none was started.
     */
    private static Activity next(Activity settings, int rowId) throws InterruptedException {
        settings.findViewById(rowId).performClick();
        return MyTabSteps.follow(settings);
    }
}
