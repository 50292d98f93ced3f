package cn.lanvetix.floatservice;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import cn.lanvetix.alivcplay.service.PlayerService;

import com.hr.sxzx.live.v.AudioSeriesDetailActivity;
import com.hr.sxzx.live.v.CourseTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 悬浮窗：离开音频课程页时（有悬浮窗权限）启动悬浮窗服务；悬浮窗随播放服务显示/隐藏，点开回到在播的课程 */
public class FloatWindowTest extends CourseTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    private void leaveAudioPage() throws InterruptedException {
        ActivityController<AudioSeriesDetailActivity> page =
                Robolectric.buildActivity(AudioSeriesDetailActivity.class, audioIntent(3101)).setup();
        waitFor(() -> com.hr.sxzx.backend.BackendStandIn.lastRequest("topic/auth/detail") != null);
        waitFor(() -> texts(page.get()).contains("早会的十五分钟"));
        page.pause();
    }

    /** 启动过的服务（绑定的播放服务除外） */
    private List<String> started() {
        List<String> names = new ArrayList<>();
        for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
            if (!i.getComponent().getClassName().equals(PlayerService.class.getName())) {
                names.add(i.getComponent().getClassName());
            }
        }
        return names;
    }

    private int windows() {
        return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews().size();
    }

    @Test
    public void leavingTheAudioPageStartsTheFloatWindow() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        leaveAudioPage();
        assertEquals(asList(FloatWindowService.class.getName()), started());
        FloatWindowService floatWindow = Robolectric.setupService(FloatWindowService.class);
        PlayerService player = player();
        int before = windows();
        player.upFloatWindows(true);
        assertEquals(before, windows()); // 播放器替身解不了码，没有在播：不显示
        player.showFloatWindowsNow();
        assertEquals(before + 1, windows());

        floatWindow.mFloatView.performClick();
        Intent back = shadowOf(app).getNextStartedActivity();
        assertEquals(AudioSeriesDetailActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(asList(3101, 31, "1"), asList(back.getIntExtra("send_topic_data", 0),
                back.getIntExtra("roomId", 0), back.getStringExtra("roomType")));
        player.upFloatWindows(false);
        assertEquals(before, windows());

        // 悬浮窗服务停止后不再跟着播放服务显示
        floatWindow.onDestroy();
        player.showFloatWindowsNow();
        assertEquals(before, windows());
    }

    @Test
    public void noFloatWindowWithoutPermission() throws Exception {
        ShadowSettings.setCanDrawOverlays(false);
        leaveAudioPage();
        assertTrue(started().isEmpty());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertFalse(FloatCheckManager.checkFloat(activity));
        assertTrue(texts(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView())
                .contains("您的手机没有授予悬浮窗权限，请开启后再试"));
        assertTrue(started().isEmpty());
        ShadowSettings.setCanDrawOverlays(true);
        assertTrue(FloatCheckManager.checkFloat(activity));
        assertEquals(asList(FloatWindowService.class.getName()), started());
    }
}
