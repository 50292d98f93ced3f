package cn.lanvetix.floatservice;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.hr.sxzx.AppTestBase;
import com.hr.sxzx.R;
import com.hr.sxzx.live.v.AudioSeriesDetailActivity;
import com.hr.sxzx.login.p.SaveUserLogin;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 悬浮窗：离开音频课程页时（有悬浮窗权限）启动悬浮窗服务；悬浮窗跟着播放服务显示/隐藏，点开回到正在播的课程 */
public class FloatWindowTest extends AppTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        SaveUserLogin.getInstance().setToken("t1");
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    private ActivityController<AudioSeriesDetailActivity> openAudio() throws InterruptedException {
        Intent intent = new Intent(app, AudioSeriesDetailActivity.class);
        intent.putExtra("send_topic_data", 3101);
        intent.putExtra("roomId", 31);
        intent.putExtra("roomType", "1");
        final ActivityController<AudioSeriesDetailActivity> page =
                Robolectric.buildActivity(AudioSeriesDetailActivity.class, intent).setup();
        waitFor(() -> texts(page.get()).contains("早会的十五分钟"));
        return page;
    }

    /** 启动过的服务（绑定的播放服务除外） */
    private java.util.List<String> startedServices() {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
            if (!i.getComponent().getClassName().endsWith("PlayerService")) {
                names.add(i.getComponent().getClassName());
            }
        }
        return names;
    }

    private int floatViews() {
        org.robolectric.shadows.ShadowWindowManagerImpl wm = org.robolectric.shadow.api.Shadow.extract(
                app.getSystemService(Context.WINDOW_SERVICE));
        return wm.getViews().size();
    }

    @Test
    public void leavingTheAudioPageStartsTheFloatWindow() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        ActivityController<AudioSeriesDetailActivity> page = openAudio();
        page.pause();
        assertEquals(java.util.Arrays.asList(FloatWindowService.class.getName()), startedServices());

        FloatWindowService floatWindow = Robolectric.setupService(FloatWindowService.class);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        int before = floatViews();
        PlayerServiceHolder.service().upFloatWindows(true);
        // 播放器替身解不了码，没有在播：不显示
        assertEquals(before, floatViews());

        PlayerServiceHolder.service().showFloatWindowsNow();
        assertEquals(before + 1, floatViews());
        floatWindow.mFloatView.performClick();
        Intent back = shadowOf(app).getNextStartedActivity();
        assertEquals(AudioSeriesDetailActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(3101, back.getIntExtra("send_topic_data", 0));
        assertEquals(31, back.getIntExtra("roomId", 0));
        assertEquals("1", back.getStringExtra("roomType"));

        PlayerServiceHolder.service().upFloatWindows(false);
        assertEquals(before, floatViews());
    }

    @Test
    public void noFloatWindowWithoutPermission() throws Exception {
        ShadowSettings.setCanDrawOverlays(false);
        openAudio().pause();
        assertTrue(startedServices().isEmpty());
    }

    @Test
    public void checkAsksForThePermissionFirst() {
        ShadowSettings.setCanDrawOverlays(false);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(!FloatCheckManager.checkFloat(activity));
        assertTrue(startedServices().isEmpty());
        assertTrue(texts(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView())
                .contains("您的手机没有授予悬浮窗权限，请开启后再试"));
        ShadowSettings.setCanDrawOverlays(true);
        assertTrue(FloatCheckManager.checkFloat(activity));
        assertEquals(java.util.Arrays.asList(FloatWindowService.class.getName()), startedServices());
    }
}
